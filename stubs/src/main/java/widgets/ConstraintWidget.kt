/*
 * widgets.ConstraintWidget stands for constraintlayout-core's ConstraintWidget; the members the
 * compiled form names hand on to its public fields (mListDimensionBehaviors, mDimensionRatio,
 * mResolvedMatchConstraintDefault) and setBaselineDistance.
 */
package widgets

import androidx.constraintlayout.core.widgets.ConstraintWidget as CoreWidget

typealias ConstraintWidget = CoreWidget

val CoreWidget.dimensionBehaviours: Array<CoreWidget.DimensionBehaviour>
    get() = mListDimensionBehaviors

val CoreWidget.dimensionRatio: Float
    get() = mDimensionRatio

val CoreWidget.matchConstraintDefaults: IntArray
    get() = mResolvedMatchConstraintDefault

fun CoreWidget.setBaseline(baseline: Int) = setBaselineDistance(baseline)

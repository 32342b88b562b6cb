/*
 * analysis.MeasureRequest stands for constraintlayout-core's BasicMeasure.Measure; the names the
 * compiled form uses for its public fields hand on to them.
 */
package analysis

import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure

typealias MeasureRequest = BasicMeasure.Measure

var BasicMeasure.Measure.horizontalBehaviour: ConstraintWidget.DimensionBehaviour?
    get() = horizontalBehavior
    set(value) { horizontalBehavior = value }

var BasicMeasure.Measure.verticalBehaviour: ConstraintWidget.DimensionBehaviour?
    get() = verticalBehavior
    set(value) { verticalBehavior = value }

var BasicMeasure.Measure.needsSolverPass: Boolean
    get() = measuredNeedsSolverPass
    set(value) { measuredNeedsSolverPass = value }

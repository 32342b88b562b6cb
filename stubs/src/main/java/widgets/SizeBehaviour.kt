/* widgets.SizeBehaviour stands for constraintlayout-core's ConstraintWidget.DimensionBehaviour. */
package widgets

typealias SizeBehaviour = androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour

/* units.DirectionValue stands for compose-ui-unit's LayoutDirection. */
package units

typealias DirectionValue = androidx.compose.ui.unit.LayoutDirection

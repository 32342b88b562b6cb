/* units.Direction stands for compose-ui-unit's LayoutDirection. */
package units

typealias Direction = androidx.compose.ui.unit.LayoutDirection

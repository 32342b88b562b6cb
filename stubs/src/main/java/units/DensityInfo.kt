/* units.DensityInfo stands for compose-ui-unit's Density. */
package units

typealias DensityInfo = androidx.compose.ui.unit.Density

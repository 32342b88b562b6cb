/* Shrinker's name for Compose UI's Placeable.PlacementScope, the receiver of a layout's placement block. */
package K0

typealias MeasureResult = androidx.compose.ui.layout.Placeable.PlacementScope

/* Shrinker's name for Compose UI's Placeable, as the merged media3 placement block takes it. */
package K0

typealias MeasuredLayout = androidx.compose.ui.layout.Placeable

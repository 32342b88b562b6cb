/* v0.Q_2: compose-ui-graphics' Brush (androidx.compose.ui.graphics), the type MeasureLambda's outline is drawn with. */
package v0

typealias Q_2 = androidx.compose.ui.graphics.Brush

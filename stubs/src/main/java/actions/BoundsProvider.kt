/* actions.BoundsProvider stands for the `() -> Rect?` bounds provider bringIntoView takes. */
package actions

typealias BoundsProvider = () -> androidx.compose.ui.geometry.Rect?

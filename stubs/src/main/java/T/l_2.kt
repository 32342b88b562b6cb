/* Shrinker's name T.l_2: foundation's internal CursorAnimationState(animate) (androidx.compose.foundation.text.input.internal), the text cursor's blink. */
package T

internal typealias l_2 = androidx.compose.foundation.text.input.internal.CursorAnimationState

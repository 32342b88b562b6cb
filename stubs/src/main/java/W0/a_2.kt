/* Shrinker's name for compose-ui's ToggleableState (androidx.compose.ui.state), a tri-state checkbox's value. */
package W0

typealias a_2 = androidx.compose.ui.state.ToggleableState

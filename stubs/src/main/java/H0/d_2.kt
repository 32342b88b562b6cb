/* Shrinker's name of compose-ui's VelocityTracker (androidx.compose.ui.input.pointer.util). */
package H0

typealias d_2 = androidx.compose.ui.input.pointer.util.VelocityTracker

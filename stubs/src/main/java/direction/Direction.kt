/*
 * direction.Direction stands for compose-ui's LayoutDirection; a typealias to the public class.
 */
package direction

typealias Direction = androidx.compose.ui.unit.LayoutDirection

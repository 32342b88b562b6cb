/* app.ui.home.PropertyReceiver stands for compose-ui's SemanticsPropertyReceiver. */
package app.ui.home

typealias PropertyReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

/* Invented name for compose-ui's owner view (AndroidComposeView), seen through its public ViewRootForTest. */
package app.ui.platform

typealias OwnerView = androidx.compose.ui.platform.ViewRootForTest

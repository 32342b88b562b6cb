/* Shrinker's name for compose-ui's UriHandler (androidx.compose.ui.platform), the one ProvideCommonCompositionLocals provides. */
package N0

typealias k0_2 = androidx.compose.ui.platform.UriHandler

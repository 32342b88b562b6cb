/* Shrinker's name N0.p1_2: Compose UI's WindowInfo (androidx.compose.ui.platform), what LocalWindowInfo holds. */
package N0

typealias p1_2 = androidx.compose.ui.platform.WindowInfo

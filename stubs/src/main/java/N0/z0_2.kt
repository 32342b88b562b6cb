@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
/*
 * Shrinker's name for compose-ui's DelegatingSoftwareKeyboardController (androidx.compose.ui.platform,
 * library-internal; the one SoftwareKeyboardController the shrinker saw): b() = hide().
 */
package N0

import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController

typealias z0_2 = DelegatingSoftwareKeyboardController

fun DelegatingSoftwareKeyboardController.b() = hide()

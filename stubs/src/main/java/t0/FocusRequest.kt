@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")
/*
 * Compose UI's focus requests as compiled code calls them (friend paths): FocusTargetNode.u0() = requestFocus(),
 * FocusProperties.a = canFocus.
 */
package t0

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusTargetNode

fun FocusTargetNode.u0(): Boolean = requestFocus()

val FocusProperties.a: Boolean get() = canFocus

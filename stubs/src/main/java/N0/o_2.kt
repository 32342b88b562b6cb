@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
/* Shrinker's name for compose-ui's AndroidComposeView.ViewTreeOwners (androidx.compose.ui.platform): a = its lifecycleOwner. */
package N0

import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.LifecycleOwner

typealias o_2 = AndroidComposeView.ViewTreeOwners

val AndroidComposeView.ViewTreeOwners.a: LifecycleOwner get() = lifecycleOwner

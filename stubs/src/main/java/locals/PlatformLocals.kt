/*
 * locals.PlatformLocals.service stands for the composition local the text input node reads its
 * platform service from: compose-ui's LocalViewConfiguration.
 */
package locals

import androidx.compose.ui.platform.LocalViewConfiguration

object PlatformLocals {
    val service = LocalViewConfiguration
}

/* platform.LinkOpener stands for compose-ui's UriHandler; open hands on to openUri. */
package platform

import androidx.compose.ui.platform.UriHandler

typealias LinkOpener = UriHandler

fun UriHandler.open(url: String) = openUri(url)

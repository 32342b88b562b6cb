/*
 * Invented name for compose-ui's drawing node that keeps a lazily made layer cache (the node's
 * layerCache, built once and given the owner's graphicsContext).
 */
package app.draw

import androidx.compose.ui.Modifier

abstract class DrawCacheNode : Modifier.Node() {
    var layerCache: LayerCache? = null
}

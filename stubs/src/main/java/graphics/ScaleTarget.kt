@file:Suppress("UNUSED_TYPEALIAS_PARAMETER")
/* Invented name of Compose's GraphicsLayerScope as the target a graphicsLayer block scales. */
package graphics

import androidx.compose.ui.graphics.GraphicsLayerScope

typealias ScaleTarget<T> = GraphicsLayerScope

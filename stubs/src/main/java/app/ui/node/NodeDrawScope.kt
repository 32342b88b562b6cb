/*
 * Invented name for Compose's LayoutNodeDrawScope (the ContentDrawScope a draw modifier node gets)
 * that the catch-all app.ui.callbacks.MultiActionLambda2 (kind 16: drawing the content clipped to a
 * path) uses; canvasScope is its canvasDrawScope.
 */
package app.ui.node

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.node.LayoutNodeDrawScope

internal typealias NodeDrawScope = LayoutNodeDrawScope

internal val LayoutNodeDrawScope.canvasScope: CanvasDrawScope get() = canvasDrawScope

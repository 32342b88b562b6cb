/*
 * drawing.ContentDrawTarget: the scope a layout.DrawingNode draws in, compose-ui's DrawScope (at run time the
 * node's ContentDrawScope, see layout.DrawingNode).
 */
package drawing

typealias ContentDrawTarget = androidx.compose.ui.graphics.drawscope.DrawScope

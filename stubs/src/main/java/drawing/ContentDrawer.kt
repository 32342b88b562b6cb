/*
 * drawing.ContentDrawer stands for compose-ui's ContentDrawScope; a typealias to the public class.
 */
package drawing

typealias ContentDrawer = androidx.compose.ui.graphics.drawscope.ContentDrawScope

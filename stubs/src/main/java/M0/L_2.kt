/*
 * Shrinker's name for compose-ui's LayoutNodeDrawScope, the ContentDrawScope a draw node draws in
 * (androidx.compose.ui.graphics.drawscope.ContentDrawScope): a() = drawContent().
 */
package M0

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

typealias L_2 = ContentDrawScope

fun ContentDrawScope.a() = drawContent()

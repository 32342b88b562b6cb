/*
 * layout.DrawingNode stands for compose-ui's DrawModifierNode: its ContentDrawScope.draw() hands on to
 * draw(scope) (the scope typed as DrawScope, since Kotlin cannot declare both forms with one JVM signature).
 */
package layout

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

interface DrawingNode : DrawModifierNode {
    fun draw(scope: drawing.ContentDrawTarget)

    override fun ContentDrawScope.draw() {
        draw(this as drawing.ContentDrawTarget)
    }
}

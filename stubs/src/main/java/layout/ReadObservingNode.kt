/* layout.ReadObservingNode stands for compose-ui's ObserverModifierNode: onObservedReadsChanged() = resetState(). */
package layout

import androidx.compose.ui.node.ObserverModifierNode

interface ReadObservingNode : ObserverModifierNode {
    fun resetState()

    override fun onObservedReadsChanged() {
        resetState()
    }
}

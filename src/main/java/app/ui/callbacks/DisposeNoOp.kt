package app.ui.callbacks

import androidx.compose.runtime.DisposableEffectResult

/**
 * What AIChatActivity's entry effect (ChatLambda's last kind) returns: disposal undoes nothing.
 */
class DisposeNoOp(private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
    }
}

package app.ui.callbacks

import androidx.compose.runtime.DisposableEffectResult

/** What a DisposableEffect that set up views returns: nothing to undo when it leaves. */
class DisposeResult(private val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}

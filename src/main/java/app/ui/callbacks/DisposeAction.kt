package app.ui.callbacks

import androidx.compose.runtime.DisposableEffectResult

/** What a screen's setup effect leaves to do when it leaves the composition (kind 14: nothing, the activity's onDestroy releases its parts). */
class DisposeAction(val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}

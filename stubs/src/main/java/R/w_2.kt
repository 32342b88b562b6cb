/*
 * Shrinker's name of the empty onDispose { } result a legacy text field's DisposableEffect gives
 * back (androidx.compose.runtime.DisposableEffectResult).
 */
package R

import androidx.compose.runtime.DisposableEffectResult

class w_2 : DisposableEffectResult {
    override fun dispose() {}
}

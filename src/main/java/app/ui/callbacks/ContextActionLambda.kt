package app.ui.callbacks

import android.content.Context
import app.common.IntValueCallback as IntCallback
import app.ui.home.MainScreenHelper

/**
 * Either shows the helper screen for [context] or passes a value chosen by [kind] to [callback].
 */
class ContextActionLambda(
    private val openSettings: Boolean,
    private val context: Context,
    private val callback: IntCallback,
    private val kind: Int,
) : () -> Unit {
    /**
     * When openSettings is true, every kind shows the underage toast. Otherwise kind 1 passes 0,
     * kind 0 passes 3 and any other kind passes 1.
     */
    override fun invoke() {
        when (kind) {
            1 -> if (openSettings) MainScreenHelper.showUnderageToast(context) else callback.invoke(0)
            0 -> if (openSettings) MainScreenHelper.showUnderageToast(context) else callback.invoke(3)
            else -> if (openSettings) MainScreenHelper.showUnderageToast(context) else callback.invoke(1)
        }
    }
}

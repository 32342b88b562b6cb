package app.subscribe

import app.ui.callbacks.ActionRunner
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscribeManagerActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.ConfirmDialog
import kotlin.jvm.internal.Lambda

/**
 * The dialog always closes first; only the Right button goes on, and only through the network
 * check.
 */
class SubscribeManagerConfirmListener(private val activity: SubscribeManagerActivity) : Lambda<Unit>(2), (ConfirmDialog, ConfirmDialog.Type) -> Unit {
    override fun invoke(dialog: ConfirmDialog, type: ConfirmDialog.Type) {
        dialog.cancel()
        if (type == ConfirmDialog.Type.Right) {
            activity.checkNetworkThen(ActionRunner(activity, 13))
        }
    }
}

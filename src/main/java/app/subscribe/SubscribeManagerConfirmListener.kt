/*
 * Handles a button press on the subscription manager's confirm dialog. The dialog is always
 * cancelled first. Only the Right button goes on, running ActionRunner code 13 inside the
 * activity's checkNetworkThen callback.
 */
package app.subscribe

import android.app.Dialog
import app.ui.callbacks.ActionRunner
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscribeManagerActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.ConfirmDialog
import kotlin.jvm.internal.Lambda

class SubscribeManagerConfirmListener(private val activity: SubscribeManagerActivity) : Lambda<Unit>(2), (Dialog, ConfirmDialog.Type) -> Unit {
    override fun invoke(dialog: Dialog, type: ConfirmDialog.Type) {
        dialog.cancel()
        if (type == ConfirmDialog.Type.Right) {
            activity.checkNetworkThen { ActionRunner(activity, 13).invoke() }
        }
    }
}

package app.actions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.recorder.PermissionDenied
import app.recorder.PermissionGranted
import app.recorder.PermissionRationale
import app.util.toast
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity

/**
 * Runs the action once the permissions are granted. A refusal is told to the user; one that can no
 * longer be asked for leads to the app's settings page.
 */
class PermissionResultAction(
    private val result: () -> Unit,
    private val activity: BaseActivity,
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (state) {
            is PermissionGranted -> result()
            is PermissionRationale -> activity.toast("权限被拒绝，无法使用该功能")
            is PermissionDenied -> {
                activity.toast("请在设置中开启权限")
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
            }
        }
    }
}

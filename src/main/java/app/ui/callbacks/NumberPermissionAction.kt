/*
 * Controls the dialog flag and the loading indicator of AINumberActivity, along with the
 * permission checks that come before follow-up actions. Kinds 0, 1 and 2 first set the state to
 * false and stop loading, and kind 3 sets both to true. Kinds 0 and 1 then continue with
 * NumberActivityAction kinds 5 and 6: kind 0 after its own camera and audio check, kind 1 through
 * checkStoragePermission. Any other kind passes a kind-3 action to checkStoragePermission.
 */
package app.ui.callbacks

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.AuthDialog
import app.ai.handlers.SwitchAction

/**
 * AINumberActivity 中关闭/显示弹窗及权限检查的回调
 *
 * 模式说明：
 * 0: 关闭弹窗后检查相机和录音权限，已授权则直接执行，否则弹出权限说明
 * 1: 关闭弹窗后检查存储权限
 * 2: 关闭弹窗
 * 3: 显示弹窗
 * 4: 检查存储权限后执行模式 3
 */
class NumberPermissionAction(
    private val activity: AINumberActivity,
    private val permissionState: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // 关闭弹窗，检查相机+录音权限
            0 -> {
                permissionState.value = false
                activity.setLoading(false)
                val retryAction = NumberActivityAction(activity, 5)
                val cameraPermission = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                // Both CAMERA and RECORD_AUDIO must be granted for the kind-5 action to run at
                // once. If either one is missing, the explanation dialog is shown instead.
                if (activity.checkSelfPermission(cameraPermission[0]) == PackageManager.PERMISSION_GRANTED &&
                    activity.checkSelfPermission(cameraPermission[1]) == PackageManager.PERMISSION_GRANTED
                ) {
                    retryAction.invoke()
                } else {
                    // The dialog's callback is SwitchAction kind 17, which holds the same two
                    // permissions and the same kind-5 action.
                    AuthDialog(
                        activity = activity,
                        title = "权限使用说明",
                        description = activity.getString(R.string.permission_usage_desc_phone),
                        callback = SwitchAction(activity, cameraPermission, retryAction, 17)::invoke
                    ).show()
                }
            }
            // 关闭弹窗，检查存储权限
            1 -> {
                permissionState.value = false
                activity.setLoading(false)
                activity.checkStoragePermission(
                    activity.getString(R.string.permission_usage_desc_data),
                    NumberActivityAction(activity, 6) as () -> Unit
                )
            }
            // 关闭弹窗
            2 -> {
                permissionState.value = false
                activity.setLoading(false)
            }
            // 显示弹窗
            3 -> {
                permissionState.value = true
                activity.setLoading(true)
            }
            // 检查存储权限后显示弹窗
            else -> {
                // This path does not change permissionState or loading itself; that work is left
                // to the kind-3 action passed as the callback.
                activity.checkStoragePermission(
                    activity.getString(R.string.date_code_ask_permission_file_title),
                    NumberPermissionAction(activity, permissionState, 3)
                )
            }
        }
    }
}

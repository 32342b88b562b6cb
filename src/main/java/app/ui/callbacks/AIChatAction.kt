/*
 * Maps an integer kind, fixed at construction, to one action on AIChatActivity, so one class can
 * serve as many different no-argument callbacks. Kinds 0, 5 and 6 hide the login dialog, and 0
 * also launches a CloseResponseJob. Kind 4 reaches the image picker of kind 3 by way of a storage
 * permission check. Any kind not listed finishes the activity.
 */
package app.ui.callbacks

import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.ai.task.CloseResponseJob
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity

/**
 * AI聊天页的操作回调
 *
 * 模式说明：
 * 0: 关闭登录弹窗并启动 ViewModel 任务
 * 1: 深度思考切换
 * 2: 移除已选图片
 * 3: 触发图片选择器
 * 4: 检查存储权限后执行模式 3
 * 5: 关闭登录弹窗
 * 6: 关闭登录弹窗
 * 其他: 页面关闭
 */
class AIChatAction(
    private val activity: AIChatActivity,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // 登录弹窗关闭
            0 -> {
                activity.setLoginDialogVisible(false)
                val viewModel = activity.viewModel
                // The job is built with the same view model that launches it and with a null
                // second argument.
                viewModel.launchIo(CloseResponseJob(viewModel, null) as suspend () -> Unit)
            }
            // 深度思考开关取反
            1 -> {
                // The current value is read through isDeepThinkEnabled and its negation is written
                // back, so each call flips the flag.
                activity.deepThinkEnabled = !activity.isDeepThinkEnabled()
            }
            // 仅移除图片，清空 Uri
            2 -> {
                // Removal stores Uri.EMPTY rather than null.
                activity.imageUri = Uri.EMPTY
            }
            // 触发图片选择器
            3 -> activity.imagePickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
            // 检查存储权限后启动图片选择
            4 -> activity.checkStoragePermission(
                activity.getString(R.string.date_code_ask_permission_file_title),
                AIChatAction(activity, 3)
            )
            // 关闭登录弹窗
            5 -> activity.setLoginDialogVisible(false)
            // 关闭登录弹窗
            6 -> activity.setLoginDialogVisible(false)
            // 页面关闭
            else -> activity.finish()
        }
    }
}

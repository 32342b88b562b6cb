/*
 * Handles two voice-clone outcomes: variant 0 takes a String, clears loading and writes the String
 * into scriptText, while other variants take a nullable KuHuResult.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity
import com.ql.recovery.bean.KuHuResult
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * 声音克隆相关回调，两个变体：
 * 0 —— 更新文本；其他 —— 处理克隆结果，失败时提示。
 */
class CloneResultCallback(
    private val activity: AINumberCloneActivity,
    private val loading: MutableState<Boolean>,
    private val variant: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val loading = loading
        val activity = activity
        when (variant) {
            0 -> {
                val value = p1 as String
                AINumberCloneActivity.DEFAULT_STATE
                loading.value = false
                activity.scriptText.value = value
            }
            else -> {
                // The mask and loading are cleared whatever the result. Only a null result shows
                // the failure toast; a non-null result leads to no further action in this method.
                val result = p1 as KuHuResult?
                activity.setMaskVisible(false)
                loading.value = false
                if (result == null) {
                    activity.showToast("声音克隆失败")
                }
            }
        }
    }
}

/*
 * Ends the loading HUD, then treats a blank story as a failure and shows an error. Otherwise it
 * stores the story and sets showResult to true so the result can be displayed.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity

// 生成结果回调逻辑
class StoryGeneratedCallback(
    private val activity: BaseActivity,
    private val storyContent: MutableState<String>,
    private val showResult: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(content: String) {
        activity.dismissHud()
        if (content.isBlank()) {
            activity.showError("生成故事失败")
        } else {
            storyContent.value = content
            showResult.value = true
        }
    }
}

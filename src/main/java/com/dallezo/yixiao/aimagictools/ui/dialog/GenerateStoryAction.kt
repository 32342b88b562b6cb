/*
 * Checks the entered story text and, if there is any, shows a loading indicator and asks AiApi to
 * generate a story. Success goes to StoryGeneratedFromButtonCallback and failure goes to
 * StoryButtonErrorCallback.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.runtime.MutableState
import app.aitools.AiApi
import app.callback.Callback
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import app.util.CommonUtils as MainScreenHelper

/**
 * 生成故事动作
 */
class GenerateStoryAction(
    private val activity: BaseActivity,
    private val content: MutableState<String>,
    private val storyContent: MutableState<String>,
    private val showResult: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Blank or whitespace-only input stops here with a toast, and no request is sent.
        if (content.value.isBlank()) {
            MainScreenHelper.showToast(activity, "请输入故事内容")
            return
        }
        
        activity.showLoading("生成中...")
        AiApi.jsonParser
        // A null error value is passed on as an empty string.
        AiApi.generateStory(
            content.value,
            Callback { StoryGeneratedFromButtonCallback(activity, storyContent, showResult)(it as String) },
            Callback { StoryButtonErrorCallback(activity)(it?.toString() ?: "") }
        )
    }
}

/*
 * Stores each new story text in the shared content state, replacing the previous value.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.runtime.MutableState

/**
 * 故事内容变化回调
 */
class StoryContentCallback(
    private val content: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        content.value = value
    }
}

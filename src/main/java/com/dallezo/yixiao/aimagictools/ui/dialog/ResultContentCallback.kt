/*
 * Writes each edited result text into the shared state, so composables that read it recompose.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.runtime.MutableState

/**
 * 结果内容变化回调
 */
class ResultContentCallback(
    private val content: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        content.value = value
    }
}

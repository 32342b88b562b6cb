/*
 * Passes the current text of the shared content state to onConfirm, reading it when the action
 * runs rather than when it is built.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.runtime.MutableState

/**
 * 确认结果动作
 */
class ConfirmResultAction(
    private val onConfirm: (String) -> Unit,
    private val content: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onConfirm.invoke(content.value)
    }
}

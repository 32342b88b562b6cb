/*
 * Forwards the call to onDismiss unchanged, as a no-argument action.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

/**
 * 结果对话框关闭动作
 */
class ResultDismissAction(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss.invoke()
    }
}

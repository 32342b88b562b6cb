/*
 * Wraps onDismiss as a no-argument action that just forwards the call.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

/**
 * 关闭对话框动作
 */
class DismissAction(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss.invoke()
    }
}

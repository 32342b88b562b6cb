/*
 * Forwards the call to onReGenerate as a no-argument action with no extra logic.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

/**
 * 重新生成故事动作
 */
class ReGenerateAction(
    private val onReGenerate: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onReGenerate.invoke()
    }
}

/*
 * Supplies window insets with zero top and bottom, built inside a replaceable Compose group using
 * the composer passed in.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

/**
 * 结果表单内边框提供器
 */
object ResultSheetPaddingProvider : (Composer, Int) -> WindowInsets {
    override fun invoke(p1: Composer, p2: Int): WindowInsets {
        // This start call must be paired with the endReplaceableGroup call below before the method
        // returns.
        p1.startReplaceableGroup(767923319)
        val padding = WindowInsets(top = 0.dp, bottom = 0.dp)
        p1.endReplaceableGroup()
        return padding
    }
}

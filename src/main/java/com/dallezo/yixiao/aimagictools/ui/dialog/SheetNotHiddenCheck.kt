/*
 * Returns true for every sheet value except Hidden, meaning expanded or partially expanded.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.material3.SheetValue

/**
 * Sheet非隐藏状态检查
 */
object SheetNotHiddenCheck : (SheetValue) -> Boolean {
    override fun invoke(it: SheetValue): Boolean {
        return it != SheetValue.Hidden
    }
}

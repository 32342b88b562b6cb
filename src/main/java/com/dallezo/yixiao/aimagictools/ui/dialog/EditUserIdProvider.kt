/*
 * Returns the session user id as an Int, or 0 when the id is not numeric.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import session.UserSession

/**
 * 编辑对话框用户ID提供器
 */
object EditUserIdProvider : () -> Int {
    override fun invoke(): Int {
        return UserSession.userId().toIntOrNull() ?: 0
    }
}

/*
 * Returns the session user id as an Int, or 0 if the id does not parse.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import session.UserSession

/**
 * 结果对话框用户ID提供器
 */
object ResultUserIdProvider : () -> Int {
    override fun invoke(): Int {
        return UserSession.userId().toIntOrNull() ?: 0
    }
}

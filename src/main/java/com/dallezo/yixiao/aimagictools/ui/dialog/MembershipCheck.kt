/*
 * Reports the current VIP flag held in the user session.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import session.UserSession

/**
 * 会员状态检查
 */
object MembershipCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return UserSession.vipState.value
    }
}

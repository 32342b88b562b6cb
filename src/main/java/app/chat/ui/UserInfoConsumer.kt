/*
 * Acts as a one-argument lambda whose behaviour depends on kind. Kind 0, which the shared INSTANCE
 * uses, requires a Modifier argument but returns applyOption with option 5 on the empty Modifier.
 * Any other kind sends a UserInfo to userInfoHandler and returns Unit.
 */
package app.chat.ui

import com.ql.recovery.bean.UserInfo
import app.ai.task.UserStatusHandler
import app.ui.modifier.ModifierUtils
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * kind 为 0 时作为条件修饰符的 Modifier 块；否则把 UserInfo 交给 UserStatusHandler 处理
 */
class UserInfoConsumer(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Modifier
                return ModifierUtils.applyOption(Modifier, 5)
            }

            else -> {
                val userInfo = p1 as UserInfo

                // 使用用户信息处理器处理用户信息
                UserStatusHandler.userInfoHandler(userInfo)
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = UserInfoConsumer(1, 0)
    }
}

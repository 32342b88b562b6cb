/*
 * Handles two callbacks chosen by index. The shared userInfoHandler requests account status once
 * user info arrives and passes statusHandler as the callback, which records the result in
 * UserSession.
 */
package app.ai.task

import app.aitools.AiApi
import session.UserSession
import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.bean.UserInfo

class UserStatusHandler(private val index: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val status = p1 as AccountStatus?
                UserSession.setLoggedIn(true)
                UserSession.setAccountStatus(status)

                // A null status leaves the session logged out with no status, overriding the true
                // set above.
                if (status == null) {
                    UserSession.setAccountStatus(null)
                    UserSession.setLoggedIn(false)
                }
            }

            else -> {
                val info = p1 as UserInfo?
                info?.let {
                    AiApi.getStatus(statusHandler)
                }
            }
        }
    }

    companion object {
        val statusHandler = UserStatusHandler(0)
        val userInfoHandler = UserStatusHandler(1)
    }
}

/*
 * Returns a session value picked by the action code: 0 account status, 1 current VIP flag, 2 user
 * type, other codes Unit; the companion shares one instance per code.
 */
package app.subscribe

import kotlin.jvm.internal.Lambda
import session.UserSession

class StateSupplier(arity: Int, private val action: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? = when (action) {
        0 -> UserSession.getAccountStatus()
        1 -> UserSession.vipState.value
        2 -> UserSession.getUserType()
        else -> Unit
    }
    companion object {
        val accessProvider = StateSupplier(0, 0)
        val vipFlagProvider = StateSupplier(0, 1)
        val loginChecker = StateSupplier(0, 2)
        val unitProvider = StateSupplier(0, 3)
    }
}

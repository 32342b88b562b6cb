package task

import session.UserSession

/** The account state the video screens key their login check on: 0 while nobody is logged in, else 1. */
object AccountState {
    @JvmStatic
    fun current(): Int = if (UserSession.isLoggedIn) 1 else 0
}

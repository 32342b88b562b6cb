package state

import session.UserSession

/** The login status a screen starts from: 1 logged in, 0 logged out (as UserSession tells it). */
val defaultLoginStatus: Int
    get() = if (UserSession.isLoggedIn) 1 else 0

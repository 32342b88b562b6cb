package callbacks

import session.UserSession

/** The feedback screen's starting login status: 1 for a logged-in user, 0 otherwise (submit then asks to log in). */
object FeedbackDefaults {
    val initialClickCount: Int
        get() = if (UserSession.isLoggedIn) 1 else 0
}

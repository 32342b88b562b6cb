package app.ui.callbacks

import session.UserSession

/** AINumberRecordingActivity's step: 1 when logged in, 0 otherwise (read through derivedStateOf). */
class InitialStepLambda : () -> Int {
    override fun invoke(): Int = if (UserSession.isLoggedIn) 1 else 0

    companion object {
        @JvmField
        val INSTANCE = InitialStepLambda()
    }
}

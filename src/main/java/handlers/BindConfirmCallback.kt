package handlers

/**
 * A job's completion handler that runs [action] once the job ends (kind 2: the bottom sheet's
 * hide, after which its dismiss request runs).
 */
class BindConfirmCallback(private val action: () -> Unit, private val kind: Int) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        when (kind) {
            else -> action()
        }
    }
}

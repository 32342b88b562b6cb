package callbacks

/** What a payment reports: paid, cancelled (or not paid), failed. */
interface PayStateListener {
    fun onSuccess()

    fun onCancel()

    fun onError(message: String?)
}

package api

/** The outcome of an Alipay payment: resultStatus "9000" is a success, anything else a failure. */
interface PayCallback {
    fun onSuccess()

    fun onFailure()
}

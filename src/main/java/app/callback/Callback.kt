package app.callback

/**
 * What an AiApi request reports to: the result on success, null on failure.
 */
fun interface Callback {
    fun invoke(result: Any?): Any?

    fun onSuccess(result: Any?) {
        invoke(result)
    }

    fun onFail(error: Throwable?) {
        invoke(null)
    }
}

package app.view

/**
 * A screen that takes a request's result or its failure.
 */
interface ResultView {
    fun onSuccess(result: Any?)

    fun onFail(error: Throwable?)
}

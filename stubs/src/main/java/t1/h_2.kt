/*
 * t1.h_2 stands for concurrent-futures' CallbackToFutureAdapter.Completer (androidx.concurrent:
 * concurrent-futures, not served here): what completes a pending result, once.
 */
package t1

class h_2 {
    var isDone = false
        private set
    var value: Any? = null
        private set
    var exception: Throwable? = null
        private set

    fun set(result: Any?): Boolean {
        if (isDone) return false
        isDone = true
        value = result
        return true
    }

    fun setException(t: Throwable): Boolean {
        if (isDone) return false
        isDone = true
        exception = t
        return true
    }
}

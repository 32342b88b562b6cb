/*
 * t1.i_2 stands for concurrent-futures' CallbackToFutureAdapter.Resolver (androidx.concurrent:
 * concurrent-futures, not served here): hands the Completer (t1.h_2) of a pending result to the
 * code that will complete it, and returns a tag naming that result.
 */
package t1

fun interface i_2 {
    fun attachCompleter(completer: h_2): Any?
}

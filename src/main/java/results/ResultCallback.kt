package results

/** One result handed back (a picked item, a finished step). */
interface ResultCallback {
    fun onResult(url: Any?)
}

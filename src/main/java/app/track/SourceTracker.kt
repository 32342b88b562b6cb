package app.track

/**
 * The from_source the payment events report (PayConfirmResultCallback reads it); nothing in the
 * app sets it yet, so it stays empty.
 */
object SourceTracker {
    @JvmStatic
    var fromSource: String = ""
}

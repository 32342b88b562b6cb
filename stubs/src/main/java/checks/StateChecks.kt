/* checks.StateChecks: Compose's precondition helper (throwIllegalStateException). */
package checks

object StateChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

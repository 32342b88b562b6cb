/* checks.Checks stands for compose's internal throwIllegalStateException (InlineClassHelper). */
package checks

object Checks {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

/* checks.ArgumentChecks stands for compose's internal throwIllegalArgumentException (InlineClassHelper), which requirePrecondition calls. */
package checks

object ArgumentChecks {
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

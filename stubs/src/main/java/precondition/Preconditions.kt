/*
 * Stand-in name precondition.Preconditions: Compose's precondition helper (checkPrecondition's
 * failure: throwIllegalStateException).
 */
package precondition

object Preconditions {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

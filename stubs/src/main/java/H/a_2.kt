/* Shrinker's name of compose-foundation's throw helper: a(message) = throwIllegalArgumentException. */
package H

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}

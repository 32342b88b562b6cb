/* Shrinker's name of compose-foundation-layout's throw helper: a(message) = throwIllegalArgumentException. */
package J

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}

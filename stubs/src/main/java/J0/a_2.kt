/* Shrinker's name of Compose UI's InlineClassHelper: b(message) = throwIllegalStateException(message). */
package J0

object a_2 {
    @JvmStatic fun b(message: String): Nothing = throw IllegalStateException(message)
}

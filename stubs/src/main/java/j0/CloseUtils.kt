/* Shrinker's name for savedstate's keyOrValueNotFoundError(key): the error a SavedStateReader gives for a missing key. */
package j0

object CloseUtils {
    @JvmStatic
    fun keyNotFound(key: String): Nothing =
        throw IllegalArgumentException(
            "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type."
        )
}

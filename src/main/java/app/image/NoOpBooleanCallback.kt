/*
 * Truncation callback that does nothing; Default is one shared instance.
 */
package app.image

internal class NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(isTruncated: Boolean) {
    }

    companion object {
        val Default = NoOpBooleanCallback()
    }
}

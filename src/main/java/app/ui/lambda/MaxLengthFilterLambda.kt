/*
 * Forwards a string to onValueChange only when maxLength is null or the string is no longer than
 * maxLength, and both selector branches apply the same test.
 */
package app.ui.lambda

class MaxLengthFilterLambda(
    val maxLength: Int?,
    val onValueChange: (String) -> Unit,
    val selector: Int,
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(1), (String) -> Unit {
    override fun invoke(p1: String) {
        when (selector) {
            0 -> {
                // With maxLength 10, an 11-character string is dropped without any call, while a
                // 10-character one is forwarded.
                if (maxLength == null || p1.length <= maxLength) onValueChange.invoke(p1)
            }
            else -> {
                if (maxLength == null || p1.length <= maxLength) onValueChange.invoke(p1)
            }
        }
    }
}

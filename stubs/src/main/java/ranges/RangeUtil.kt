/*
 * ranges.RangeUtil stands for kotlin's coerceAtLeast/coerceAtMost on Float; hands on to them.
 */
package ranges

object RangeUtil {
    fun atLeast(value: Float, minimum: Float): Float = value.coerceAtLeast(minimum)

    fun atMost(value: Float, maximum: Float): Float = value.coerceAtMost(maximum)
}

/*
 * Zero-argument provider over an x_2 owner: variants 0 and 1 both return owner.n.a(), and other
 * variants return the a values of the first and last q_2 entries in owner.g().m as a Pair.
 */
package app.ui.callbacks

import M.q_2
import M.x_2
import M.a
import M.g
import M.m
import M.n
import kotlin.jvm.internal.Lambda

class SegmentRangeProvider(
    val owner: x_2,
    val variant: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (variant) {
            0 -> return owner.n.a()
            1 -> return owner.n.a()
            else -> {
                val markers = owner.g().m as List<*>
                // first and last entry, or -1 for both when there are none
                return if (markers.isNotEmpty()) {
                    val start = (markers.first() as q_2).a
                    // A single entry yields the same value twice, as in Pair(5, 5).
                    val end = (markers.last() as q_2).a
                    Pair(start, end)
                } else {
                    Pair(-1, -1)
                }
            }
        }
    }
}

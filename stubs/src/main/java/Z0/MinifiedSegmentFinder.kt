@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE")
/*
 * Shrinker's names of Compose text's selection helpers: d_2 = SegmentFinder (a = nextStartBoundary,
 * d = previousEndBoundary, e = previousStartBoundary, f = nextEndBoundary), e_2 = WordIterator
 * (i = nextBoundary, j = prevBoundary).
 */
package Z0

import androidx.compose.ui.text.android.selection.SegmentFinder
import androidx.compose.ui.text.android.selection.WordIterator

interface d_2 : SegmentFinder {
    fun a(index: Int): Int
    fun d(index: Int): Int
    fun e(index: Int): Int
    fun f(index: Int): Int

    override fun nextStartBoundary(offset: Int): Int = a(offset)
    override fun previousEndBoundary(offset: Int): Int = d(offset)
    override fun previousStartBoundary(offset: Int): Int = e(offset)
    override fun nextEndBoundary(offset: Int): Int = f(offset)
}

typealias e_2 = WordIterator

fun WordIterator.i(offset: Int): Int = nextBoundary(offset)
fun WordIterator.j(offset: Int): Int = prevBoundary(offset)

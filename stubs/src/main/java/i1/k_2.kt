/*
 * Shrinker's name for TextAlign's static helpers (androidx.compose.ui.text.style): a(a, b) = TextAlign.equals-impl0,
 * whether two packed text alignments are the same (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
 */
package i1

object k_2 {
    @JvmStatic
    fun a(first: Int, second: Int): Boolean = first == second
}

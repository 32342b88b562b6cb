/*
 * Shrinker's names of compose-foundation's pager (androidx.compose.foundation.pager): d_2 =
 * PagerState, its j() = currentPage; I_2.s = PagerState.scrollToPage with the default page offset
 * (scrollToPage$default).
 */
package N

import androidx.compose.foundation.pager.PagerState

typealias d_2 = PagerState

fun PagerState.j(): Int = currentPage

object I_2 {
    suspend fun s(state: PagerState, page: Int) = state.scrollToPage(page)
}

/*
 * Forwards the image list's current size, plus Int.MAX_VALUE, to pagerState.j.
 */
package app.ui.callbacks

import K.j

suspend fun ItemCountCollector(
    pagerState: K.E_2,
    imageListState: androidx.compose.runtime.f0_2<*>
) {
    pagerState.j((imageListState.value as List<*>).size, Int.MAX_VALUE)
}

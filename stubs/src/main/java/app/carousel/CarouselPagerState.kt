/*
 * app.carousel.CarouselPagerState: a material3 carousel internal state whose merged lambda (app.ui.callbacks.ActionRunner
 * kind 24) clears its pending value and refreshes it; refresh runs the action the state is built with.
 */
package app.carousel

class CarouselPagerState(private val onRefresh: () -> Unit) {
    @JvmField
    var pending: Any? = null

    companion object {
        @JvmStatic
        fun refresh(state: CarouselPagerState) = state.onRefresh()
    }
}

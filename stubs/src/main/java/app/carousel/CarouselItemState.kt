/*
 * app.carousel.CarouselItemState: a material3 carousel internal state whose merged lambda (app.ui.callbacks.ActionRunner
 * kind 23) clears its pending value and refreshes it; refresh runs the action the state is built with.
 */
package app.carousel

class CarouselItemState(private val onRefresh: () -> Unit) {
    @JvmField
    var pending: Any? = null

    companion object {
        @JvmStatic
        fun refresh(state: CarouselItemState) = state.onRefresh()
    }
}

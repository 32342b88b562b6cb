package app.ui.callbacks

import androidx.compose.runtime.MutableIntState

/**
 * A template card's tap (LazyItemContent2 variant 2, R8 kind 1): the card's position becomes the
 * list's selected index before its detail screen opens.
 */
class IntStateAction(private val position: Int, private val indexState: MutableIntState, kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        indexState.intValue = position
        return Unit
    }
}

package compose

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The chat screen's global-layout listener: after each layout pass it stores in [layoutState]
 * whether the soft keyboard shows over [view] (missing root insets count as hidden), as the
 * source-form MessageList's listener does.
 */
class LayoutStateListener(
    private val layoutState: MutableState<Any?>,
    private val view: View,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        layoutState.value = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
    }
}

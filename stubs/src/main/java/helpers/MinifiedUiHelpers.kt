/*
 * The shrinker's copy of androidx.viewbinding.ViewBindings.findChildViewById (arguments in the
 * other order), used by the app's generated-binding code.
 */
package helpers

import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import widget.debounceClickable

object UiHelpers {
    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    /**
     * The app's click modifier in compiled form (modifier, interval, onClick, composer, $changed,
     * $default): a tap within interval ms of the last one taken is ignored (widget.debounceClickable;
     * a defaulted interval is its 500 ms).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun clickableItem(modifier: Modifier, interval: Long, onClick: () -> Unit, composer: Composer, changed: Int, default: Int): Modifier =
        if (default and 1 != 0) modifier.debounceClickable(onClick = onClick) else modifier.debounceClickable(interval, onClick)
}

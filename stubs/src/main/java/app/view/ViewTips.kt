/*
 * Invented name of androidx.appcompat's TooltipCompat: setTooltip(view, text) = setTooltipText(view, text).
 */
package app.view

import android.view.View
import androidx.appcompat.widget.TooltipCompat

object ViewTips {
    @JvmStatic
    fun setTooltip(view: View, text: CharSequence?) {
        TooltipCompat.setTooltipText(view, text)
    }
}

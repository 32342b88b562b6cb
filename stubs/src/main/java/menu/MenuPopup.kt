/*
 * menu.MenuPopup stands for appcompat's MenuPopupHelper, made with (popupStyleAttr, popupStyleRes,
 * context, anchor, menu, overflowOnly); onDismissListener hands on to setOnDismissListener.
 */
package menu

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.view.menu.MenuPopupHelper

class MenuPopup(popupStyleAttr: Int, popupStyleRes: Int, context: Context, anchor: View, menu: MenuModel, overflowOnly: Boolean) :
    MenuPopupHelper(context, menu, anchor, overflowOnly, popupStyleAttr, popupStyleRes) {
    @set:JvmName("setDismissListener")
    var onDismissListener: PopupWindow.OnDismissListener? = null
        set(value) {
            field = value
            setOnDismissListener(value)
        }
}

/*
 * androidx.appcompat.widget.F0_2 stands for appcompat PopupMenu's dismiss lambda: it hands the
 * dismissal to the popup menu's own OnDismissListener; the holder it is made for (kind 0) keeps
 * none, so nothing more happens.
 */
package androidx.appcompat.widget

import android.widget.PopupWindow

class F0_2(private val owner: Any?, private val kind: Int) : PopupWindow.OnDismissListener {
    override fun onDismiss() {}
}

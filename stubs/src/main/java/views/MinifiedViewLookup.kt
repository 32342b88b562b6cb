// Stands for androidx.viewbinding.ViewBindings.findChildViewById(View, Int) under the name the
// decompiled view-binding code calls it by (ViewLookup.findChildViewById(id, view): id first).
package views

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewLookup {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById<View>(rootView, id)
}

/*
 * The shrinker's copy of androidx.viewbinding.ViewBindings.findChildViewById (arguments in the
 * other order), used by the app's generated-binding code.
 */
package helpers

import android.view.View
import androidx.viewbinding.ViewBindings

object UiHelpers {
    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}

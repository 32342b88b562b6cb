/* Shrinker's name of viewbinding's ViewBindings: S(id, view) = findChildViewById (as a.a_2.S). */
package app.ui

import android.view.View
import androidx.viewbinding.ViewBindings

object a_2 {
    @JvmStatic fun <T : View> S(id: Int, view: View): T? = ViewBindings.findChildViewById(view, id)
}

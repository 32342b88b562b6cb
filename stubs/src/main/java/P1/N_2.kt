/* Shrinker's name for androidx.core's ViewCompat: l(view, listener) = setOnApplyWindowInsetsListener. */
package P1

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

object N_2 {
    @JvmStatic fun l(view: View, listener: OnApplyWindowInsetsListener?) = ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}

/* Shrinker's name of androidx.core.graphics.Insets' statics: d = toCompatInsets. */
package I1

import androidx.core.graphics.Insets

object c_2 {
    @JvmStatic fun d(insets: android.graphics.Insets): Insets = Insets.toCompatInsets(insets)
}

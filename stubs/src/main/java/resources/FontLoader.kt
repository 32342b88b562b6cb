/*
 * fonts.FontLoader (kept in package resources: a top-level fonts/ directory on the class path hides
 * Robolectric's system fonts) stands for ResourcesCompat's private loadFont: hands on to
 * ResourcesCompat.getFont(context, id, value, style, callback).
 */
package resources

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat

object FontLoader {
    fun loadFont(
        context: Context, resId: Int, value: TypedValue, style: Int, fontCallback: ResourcesCompat.FontCallback?,
        isRequestFromLayoutInflator: Boolean, isCachedOnly: Boolean
    ): Typeface? = ResourcesCompat.getFont(context, resId, value, style, fontCallback)
}

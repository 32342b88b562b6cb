/* resources.DrawableLoader stands for appcompat's ResourceManagerInternal drawable loading: AppCompatResources.getDrawable. */
package resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

object DrawableLoader {
    fun loadDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}

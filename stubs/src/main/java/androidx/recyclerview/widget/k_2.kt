package androidx.recyclerview.widget

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Stands for the minified DividerItemDecoration (k_2) of recyclerview: a vertical divider, its
 * field `a` the divider drawable (DividerItemDecoration.getDrawable/setDrawable).
 */
class k_2(context: Context) : DividerItemDecoration(context, VERTICAL) {
    var a: Drawable?
        get() = drawable
        set(value) {
            setDrawable(value!!)
        }
}

/*
 * Shrinker's name of androidx.core.view.OnReceiveContentListener as app.image.ImageContentListener
 * implements it: a(view, payload) = onReceiveContent, over P1.g_2 (ContentInfoCompat). The public
 * listener call is handed on to a().
 */
package P1

import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnReceiveContentListener

interface t : OnReceiveContentListener {
    fun a(view: View, payload: g_2): g_2?

    override fun onReceiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat? =
        a(view, g_2(payload))?.info
}

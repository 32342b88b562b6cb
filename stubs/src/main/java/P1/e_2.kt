/*
 * Shrinker's name of ContentInfoCompat's BuilderCompatImpl (pre-API 31): fields b = clip,
 * c = source, d = flags, e = linkUri, f = extras; build hands on to ContentInfoCompat.Builder.
 */
package P1

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

class e_2 : d_2 {
    @JvmField var b: ClipData? = null
    @JvmField var c: Int = 0
    @JvmField var d: Int = 0
    @JvmField var e: Uri? = null
    @JvmField var f: Bundle? = null

    override fun l(clip: ClipData) {
        b = clip
    }

    override fun build(): g_2 = g_2(
        ContentInfoCompat.Builder(b!!, c).setFlags(d).setLinkUri(e).setExtras(f).build()
    )
}

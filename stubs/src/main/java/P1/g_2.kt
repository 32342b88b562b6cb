/*
 * Shrinker's name of androidx.core.view.ContentInfoCompat: field a = its compat view (a() = clip,
 * e() = linkUri, q() = source, m() = flags, p() = extras); static a(description, items) = the
 * library's package-private buildClipData, rewritten here on ClipData's public API.
 */
package P1

import android.content.ClipData
import android.content.ClipDescription
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

class g_2(@JvmField val info: ContentInfoCompat) {
    @JvmField
    val a: Compat = Compat(info)

    class Compat(private val info: ContentInfoCompat) {
        fun a(): ClipData = info.clip
        fun e(): Uri? = info.linkUri
        fun q(): Int = info.source
        fun m(): Int = info.flags
        fun p(): Bundle? = info.extras
    }

    companion object {
        @JvmStatic
        fun a(description: ClipDescription, items: List<ClipData.Item>): ClipData {
            val clip = ClipData(ClipDescription(description), items[0])
            for (i in 1 until items.size) clip.addItem(items[i])
            return clip
        }
    }
}

/*
 * Shrinker's name of androidx.core.view.ContentInfoCompat.Builder's compat interface: l = setClip,
 * build = build (into P1.g_2). Implemented by P1.e_2 and T3.x_2 (the API 31 builder).
 */
package P1

import android.content.ClipData

interface d_2 {
    fun l(clip: ClipData)
    fun build(): g_2
}

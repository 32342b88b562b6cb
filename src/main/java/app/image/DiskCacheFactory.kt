/*
 * Supplies a Coil disk cache in a directory built from the app cache directory, capped at half the
 * available space.
 */
package app.image

import android.content.Context
import coil.disk.DiskCache

class DiskCacheFactory(
    private val context: Context
) : () -> DiskCache {
    override fun invoke(): DiskCache = DiskCache.Builder().directory(k4.a_2.C(context.cacheDir)).maxSizePercent(0.5).build()
}

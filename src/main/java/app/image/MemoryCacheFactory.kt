/*
 * Supplies a Coil memory cache limited to half of the app's available memory.
 */
package app.image

import android.content.Context
import coil.memory.MemoryCache

class MemoryCacheFactory(
    private val context: Context
) : () -> MemoryCache {
    override fun invoke(): MemoryCache = MemoryCache.Builder(context).maxSizePercent(0.5).build()
}

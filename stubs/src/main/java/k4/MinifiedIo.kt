/*
 * Shrinker's name for kotlin.io's FilesKt: a_2.C(dir) = dir.resolve(name) with the constant name
 * dropped; the one caller (app.image.DiskCacheFactory) gives coil's disk cache its folder, which
 * coil's documentation names "image_cache".
 */
package k4

import java.io.File

object a_2 {
    @JvmStatic fun C(dir: File): File = dir.resolve("image_cache")
}

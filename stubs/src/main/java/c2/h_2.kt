/* Shrinker's name for exifinterface's ExifInterface: the constructor takes the File, G = setAttribute,
 * C = saveAttributes. */
package c2

import androidx.exifinterface.media.ExifInterface

typealias h_2 = ExifInterface

fun ExifInterface.G(tag: String, value: String?) = setAttribute(tag, value)

fun ExifInterface.C() = saveAttributes()

/*
 * Stands in for CameraX's MediaStoreOutputOptions (androidx.camera:camera-video), which no
 * registry here serves: a recording's destination, a new row of a MediaStore collection.
 */
package androidx.camera.video

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri

class MediaStoreOutputOptions private constructor(
    val contentResolver: ContentResolver,
    val collectionUri: Uri,
    val contentValues: ContentValues,
) {
    class Builder(private val contentResolver: ContentResolver, private val collectionUri: Uri) {
        private var contentValues = ContentValues()

        fun setContentValues(values: ContentValues): Builder {
            contentValues = values
            return this
        }

        fun build(): MediaStoreOutputOptions = MediaStoreOutputOptions(contentResolver, collectionUri, contentValues)
    }
}

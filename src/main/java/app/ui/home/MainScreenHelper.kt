package app.ui.home

import android.content.Context
import android.graphics.Bitmap
import app.ui.callbacks.ImageSaver
import java.io.File

/**
 * The screens' helper object; for now only what the built callers use.
 */
object MainScreenHelper {

    /**
     * Writes [bitmap] in [format] to a file in the cache directory and hands its path to [saver]
     * (which tags it and copies it into the gallery, or shows the path); a failure goes to the
     * saver's error message.
     */
    @JvmStatic
    fun saveBitmapToCache(context: Context, bitmap: Bitmap, format: Bitmap.CompressFormat, saver: ImageSaver) {
        try {
            val suffix = if (format == Bitmap.CompressFormat.PNG) ".png" else ".jpg"
            val file = File(context.cacheDir, System.currentTimeMillis().toString() + suffix)
            file.outputStream().use { bitmap.compress(format, 100, it) }
            saver.saveToGallery(file.path)
        } catch (e: Exception) {
            saver.showSaveError(e.message ?: "")
        }
    }

    /** A short toast of [message]. */
    @JvmStatic
    fun showToast(context: Context, message: String) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
    }
}

/*
 * Turns a multiple-permission result into a pick request. Once every permission in the map is
 * granted, it builds an ACTION_PICK intent for images or videos, depending on kind, and hands it
 * to the stored launcher.
 */
package app.ui.callbacks

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher as ActivityLauncher

/**
 * Receives a permission result map and, once every permission is granted,
 * opens the picker for the media type selected by [kind].
 */
class ImagePickResultHandler2(
    private val launcher: ActivityLauncher<Intent>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // result must be a Map whose values are Booleans. An empty map counts as all granted, so
        // the picker still opens.
        val allGranted = (result as Map<*, *>).values.all { it as Boolean }
        if (!allGranted) return

        // Kind 1 and any unlisted kind limit images to JPEG and PNG through EXTRA_MIME_TYPES, kind
        // 0 accepts any image type, and kind 2 picks videos.
        when (kind) {
            1 -> {
                val intent = Intent("android.intent.action.PICK").apply {
                    type = "image/*"
                }
                intent.putExtra("android.intent.extra.MIME_TYPES", arrayOf("image/jpeg", "image/png"))
                launcher.launch(intent)
            }
            2 -> {
                val intent = Intent("android.intent.action.PICK").apply {
                    type = "video/*"
                }
                launcher.launch(intent)
            }
            0 -> {
                val intent = Intent("android.intent.action.PICK").apply {
                    type = "image/*"
                }
                launcher.launch(intent)
            }
            else -> {
                val intent = Intent("android.intent.action.PICK").apply {
                    type = "image/*"
                }
                intent.putExtra("android.intent.extra.MIME_TYPES", arrayOf("image/jpeg", "image/png"))
                launcher.launch(intent)
            }
        }
    }
}

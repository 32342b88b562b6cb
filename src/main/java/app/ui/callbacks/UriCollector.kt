/*
 * Activity result callback that appends picked image URIs to NanoActivity.uploadedImages. Kind 0
 * takes a list from a multi-pick, and other kinds take a single nullable URI.
 */
package app.ui.callbacks

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.dallezo.yixiao.aimagictools.ui.activity.NanoActivity

class UriCollector(
    private val activity: NanoActivity,
    private val kind: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val uris = result as List<Uri>
                if (uris.isNotEmpty()) {
                    // Picks are appended, so repeated launches add to the images already
                    // collected.
                    activity.uploadedImages.addAll(uris.map { it })
                }
            }
            else -> {
                // A null result leaves the list unchanged.
                val uri = result as Uri?
                if (uri != null) activity.uploadedImages.add(uri)
            }
        }
    }
}

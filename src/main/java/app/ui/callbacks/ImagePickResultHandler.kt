/*
 * Checks an image-picker activity result and forwards its Uri to callback only when the file is a
 * JPEG or PNG of at most 10 MB. invoke casts its argument to ActivityResult and hands it to
 * pickImage, which reads the MIME type and byte size through the activity's ContentResolver. A
 * wrong type or an oversized file shows a toast, and any other failure returns without a message.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.ContentResolver
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.activity.result.ActivityResult
import app.util.CommonUtils
import java.util.Locale
import kotlin.jvm.internal.Lambda

class ImagePickResultHandler : Lambda<Any>, Function1<Any?, Any> {
    private val mode: Int
    private val activity: Activity?
    private val callback: (Uri) -> Unit

    constructor(
        activity: Activity?,
        callback: (Uri) -> Unit,
        mode: Int
    ) : super(1) {
        this.mode = mode
        this.activity = activity
        this.callback = callback
    }

    override operator fun invoke(p1: Any?): Any {
        // Both branches call pickImage and return Unit, so mode does not change the outcome. An
        // argument that is not an ActivityResult throws ClassCastException at the cast.
        when (this.mode) {
            0 -> {
                this.pickImage(p1 as ActivityResult)
                return Unit
            }

            else -> this.pickImage(p1 as ActivityResult)
        }
        return Unit
    }

    private fun pickImage(activityResult: ActivityResult) {
        val contentResolver: ContentResolver?
        if (activityResult.resultCode == -1) {
            val intent = activityResult.data
            val intentData: Uri? = intent?.data
            if (intentData != null) {
                val activity: Activity? = this.activity
                if (activity != null) {
                    contentResolver = activity.contentResolver
                } else {
                    contentResolver = null
                }
                // With no activity there is nothing to query and no way to show a toast, so the
                // pick is dropped.
                if (contentResolver != null && activity != null) {
                    val mimeType: String? = contentResolver.getType(intentData)
                    // A null MIME type leaves str empty, which fails the list check and shows the
                    // format toast. Lowercasing with Locale.ROOT lets IMAGE/PNG match.
                    var str = ""
                    if (mimeType != null) {
                        str = mimeType.lowercase(Locale.ROOT)
                    }
                    if (!listOf("image/jpeg", "image/png").contains(str)) {
                        CommonUtils.showToast(activity, "仅支持 JPG、JPEG、PNG 格式")
                        return
                    }
                    val contentResolver2: ContentResolver? =
                        activity.contentResolver
                    // The size stays 0 when no descriptor opens, so a file of unknown size passes
                    // the limit check.
                    var fileLength: Long = 0
                    if (contentResolver2 != null) {
                        val fileDescriptor: ParcelFileDescriptor? =
                            contentResolver2.openFileDescriptor(intentData, "r")
                        if (fileDescriptor != null) {
                            // use closes the descriptor once the size has been read, even if
                            // getStatSize throws.
                            fileLength = fileDescriptor.use { pfd ->
                                pfd.getStatSize()
                            }
                        }
                    } else {
                        fileLength =0
                    }
                    intentData.toString()
                    // The limit is 10 * 1024 * 1024 = 10,485,760 bytes. A file of exactly that
                    // size is accepted, and one byte more is rejected.
                    if (fileLength > 10 * 1024 * 1024) {
                        CommonUtils.showToast(activity, "图片大小不能超过10MB")
                    } else {
                        callback.invoke(intentData)
                    }
                    return
                }
                return
            }
        }
    }
}

package app.ui.callbacks

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.dallezo.yixiao.aimagictools.ui.activity.ImageResultActivity

/**
 * The result screen's share of a loaded image (kind 1, ImageResultActionLambda's action 2): the
 * bitmap goes into the media store and its address to the system share sheet.
 */
class ImageShareCallback(private val activity: ImageResultActivity, private val kind: Int) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        activity.dismissHud()
        val path = MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, System.currentTimeMillis().toString(), null)
            ?: return activity.showError("image is null")
        val intent = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
        activity.startActivity(Intent.createChooser(intent, "分享"))
    }
}

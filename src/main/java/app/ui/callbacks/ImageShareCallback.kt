package app.ui.callbacks

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import com.dallezo.yixiao.aimagictools.ui.activity.ImageResultActivity

/**
 * The result screen's share of a loaded image (kind 1, ImageResultActionLambda's action 2): the
 * bitmap goes into the media store and its address to the system share sheet. Kind 16 (the
 * video-text comparison box, VideoTextItemLambda kind 1) draws its layer's content only inside the
 * progress path.
 */
class ImageShareCallback private constructor(
    private val owner: ImageResultActivity?, private val clip: Path?, private val kind: Int
) : (Any?) -> Unit {
    constructor(activity: ImageResultActivity, kind: Int) : this(activity, null, kind)
    constructor(clip: Path, kind: Int) : this(null, clip, kind)

    override fun invoke(arg: Any?) {
        if (kind == 16) {
            val scope = arg as ContentDrawScope
            scope.clipPath(clip!!) { scope.drawContent() }
            return
        }
        val bitmap = arg as Bitmap
        val activity = owner!!
        activity.dismissHud()
        val path = MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, System.currentTimeMillis().toString(), null)
            ?: return activity.showError("image is null")
        val intent = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
        activity.startActivity(Intent.createChooser(intent, "分享"))
    }
}

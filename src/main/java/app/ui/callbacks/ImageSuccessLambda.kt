/*
 * Hides the loading indicator of the given ImageResultActivity when an image request reports
 * success.
 */
package app.ui.callbacks

import coil.compose.AsyncImagePainter

import com.dallezo.yixiao.aimagictools.ui.activity.ImageResultActivity

class ImageSuccessLambda(
    val activity: ImageResultActivity
) : Function1<AsyncImagePainter.State.Success, Unit> {
    override fun invoke(value: AsyncImagePainter.State.Success) {
        activity.setLoading(false)
    }
}

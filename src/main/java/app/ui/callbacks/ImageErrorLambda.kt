/*
 * Hides the ImageResultActivity's loading indicator when the image request ends in an error state,
 * so a failure also ends the loading.
 */
package app.ui.callbacks

import coil.compose.AsyncImagePainter

import com.dallezo.yixiao.aimagictools.ui.activity.ImageResultActivity

class ImageErrorLambda(
    val activity: ImageResultActivity
) : Function1<AsyncImagePainter.State.Error, Unit> {
    override fun invoke(value: AsyncImagePainter.State.Error) {
        activity.setLoading(false)
    }
}

/*
 * Takes an image painter's Loading state, ignores it, and shows the activity's loading overlay
 * with a fixed message.
 */
package app.ui.callbacks

import coil.compose.AsyncImagePainter

import com.dallezo.yixiao.aimagictools.ui.activity.ImageResultActivity

class LoadingStateLambda(
    val activity: ImageResultActivity
) : (AsyncImagePainter.State.Loading) -> Unit {

    override fun invoke(o: AsyncImagePainter.State.Loading) {
        activity.showLoading("图片加载中")
    }
}

/*
 * R8's static name for a private lambda of media3-ui's PlayerView (androidx.media3.ui.PlayerView): a(view, bitmap) =
 * onImageAvailable's body (shows the image output's bitmap), reached by reflection.
 */
package media3

import android.graphics.Bitmap

object PlayerView {
    @JvmStatic
    fun a(view: androidx.media3.ui.PlayerView, bitmap: Bitmap) {
        callPrivateLambda(androidx.media3.ui.PlayerView::class.java, "onImageAvailable", view, bitmap)
    }
}

/*
 * R8's static name for a private lambda of media3's SphericalGLSurfaceView (androidx.media3.exoplayer.video.spherical):
 * b(view, texture) = onSurfaceTextureAvailable's body (makes the new surface and tells the surface listeners),
 * reached by reflection.
 */
package media3

import android.graphics.SurfaceTexture

object SphericalGLSurfaceView {
    @JvmStatic
    fun b(view: androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView, texture: SurfaceTexture) {
        callPrivateLambda(
            androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView::class.java,
            "onSurfaceTextureAvailable", view, texture
        )
    }
}

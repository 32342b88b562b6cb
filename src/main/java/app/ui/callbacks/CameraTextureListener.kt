/*
 * Opens the camera once the preview TextureView's texture exists, posting its callbacks to the
 * activity's background handler. When the texture is destroyed, the same handler's thread is
 * stopped.
 */
package app.ui.callbacks

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.view.TextureView
import com.dallezo.yixiao.aimagictools.ui.activity.CameraActivity

/**
 * CameraActivity's preview texture listener: the camera is opened once the texture is there, and
 * the camera thread ends when it goes.
 */
class CameraTextureListener(private val activity: CameraActivity) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        try {
            // Without a camera manager nothing opens; deviceStateCallback must be set before the
            // texture appears or !! throws.
            activity.cameraManager?.openCamera(activity.activeCameraId, activity.deviceStateCallback!!, activity.backgroundHandler)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // quitSafely lets messages already due run before the looper stops; both fields are
        // cleared so later code finds null.
        activity.backgroundThread?.quitSafely()
        activity.backgroundThread = null
        activity.backgroundHandler = null
        // Returning true lets TextureView release the SurfaceTexture.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}

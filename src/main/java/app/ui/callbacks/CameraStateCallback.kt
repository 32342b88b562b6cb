package app.ui.callbacks

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.media.MediaRecorder
import android.view.Surface
import com.dallezo.yixiao.aimagictools.ui.activity.CameraActivity

/**
 * CameraActivity's camera device callback: once the camera is open it keeps the device, makes the
 * recorder and starts the preview session (CameraSessionCallback repeats its request); a
 * disconnected or failed camera is closed.
 */
class CameraStateCallback(private val activity: CameraActivity) : CameraDevice.StateCallback() {
    override fun onOpened(camera: CameraDevice) {
        activity.cameraDevice = camera
        activity.mediaRecorder = MediaRecorder(activity)
        try {
            val texture = activity.binding.textureView.surfaceTexture ?: return
            activity.previewSize?.let { texture.setDefaultBufferSize(it.width, it.height) }
            val surface = Surface(texture)
            val builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            builder.addTarget(surface)
            activity.captureRequestBuilder = builder
            camera.createCaptureSession(listOf(surface), activity.sessionCallback!!, activity.backgroundHandler)
        } catch (e: CameraAccessException) {
            // Handled like a session that fails to configure.
            activity.setResult(-1, android.content.Intent().putExtra("cameraTakeResult", false))
            activity.finish()
        }
    }

    override fun onDisconnected(camera: CameraDevice) {
        camera.close()
        activity.cameraDevice = null
    }

    override fun onError(camera: CameraDevice, error: Int) {
        camera.close()
        activity.cameraDevice = null
    }
}

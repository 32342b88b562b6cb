package app.ui.callbacks

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest

import com.dallezo.yixiao.aimagictools.ui.activity.CameraActivity

/** CaptureSession 回调 */
class CameraSessionCallback2(
    private val activity: CameraActivity,
    private val requestBuilder: CaptureRequest.Builder,
) : CameraCaptureSession.StateCallback() {
    /**
     * On failure nothing is stored and recording never starts.
     */
    override fun onConfigureFailed(session: CameraCaptureSession) {
    }

    /**
     * The session is stored first, then the repeating request starts on backgroundHandler before
     * the recorder. A camera that is gone by then leaves recording unstarted.
     */
    override fun onConfigured(session: CameraCaptureSession) {
        val cameraActivity = activity
        cameraActivity.captureSession = session
        val builder = requestBuilder
        val handler = cameraActivity.backgroundHandler
        // isRecording is set only if the request and start() return. With a null mediaRecorder it
        // is still set to true.
        try {
            session.setRepeatingRequest(builder.build(), null, handler)
            cameraActivity.mediaRecorder?.start()
            cameraActivity.isRecording = true
        } catch (error: CameraAccessException) {
            error.toString()
        }
    }
}

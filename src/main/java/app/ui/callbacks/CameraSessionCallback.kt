/*
 * Reacts to a camera capture session's configuration. On success it stores the session on the
 * CameraActivity and starts a repeating capture request on the activity's background handler. On
 * failure it returns a false cameraTakeResult extra and finishes the activity.
 */
package app.ui.callbacks

import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import com.dallezo.yixiao.aimagictools.ui.activity.CameraActivity

class CameraSessionCallback(private val activity: CameraActivity) : CameraCaptureSession.StateCallback() {
    override fun onConfigureFailed(session: CameraCaptureSession) {
        val intent = Intent()
        intent.putExtra("cameraTakeResult", false)
        val currentActivity = activity
        // -1 is Activity.RESULT_OK, so failure is reported only through the false extra.
        currentActivity.setResult(-1, intent)
        currentActivity.finish()
    }

    override fun onConfigured(session: CameraCaptureSession) {
        activity.captureSession = session
        try {
            // captureRequestBuilder must be set before configuration completes, or !! throws.
            // CameraAccessException is caught and handled like a configuration failure.
            session.setRepeatingRequest(activity.captureRequestBuilder!!.build(), null, activity.backgroundHandler)
        } catch (exception: CameraAccessException) {
            onConfigureFailed(session)
        }
    }
}

/*
 * Handles clicks on CameraActivity controls by reading and replacing the activity's camera objects
 * directly, with the mode fixed at construction. In mode 1 it either stops an active recording, or
 * replaces the preview session with one whose capture request feeds both the texture view and the
 * media recorder. Mode 2, and any mode other than 0 or 1, closes the session and device, clears
 * their fields and then reopens the camera.
 */
package app.ui.callbacks

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.view.Surface
import android.view.View
import app.util.CommonUtils
import com.dallezo.yixiao.aimagictools.ui.activity.CameraActivity

/**
 * 相机页按钮的点击监听器
 * 模式说明：
 * 0: 关闭页面
 * 1: 开始/停止录制
 * 2: 重新打开相机
 */
class CameraControlClickListener(
    private val activity: CameraActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // 关闭页面
                activity.finish()
            }
            1 -> {
                // 录制/停止录制
                if (activity.isRecording) {
                    activity.recordTimer?.cancel()
                    activity.stopRecording()
                } else {
                    // The recording session is rebuilt only when the preview size, recorder and
                    // device exist and the texture is available. The label text and the timer are
                    // handled inside this check.
                    if (!activity.isRecording && activity.previewSize != null && activity.mediaRecorder != null && activity.cameraDevice != null && activity.binding.textureView.isAvailable) {
                        activity.binding.recordLabel.text = "停止录制"

                        try {
                            // The running preview session is closed before a new session is
                            // created with the recorder surface added to it.
                            activity.captureSession?.close()

                            // prepareRecorder runs before the recorder's surface is read, because
                            // MediaRecorder only exposes its input surface after prepare.
                            activity.prepareRecorder()
                            val texture = activity.binding.textureView.surfaceTexture
                            // Sets the texture's buffer to previewSize before a Surface is wrapped
                            // around it, so preview frames take those dimensions.
                            texture?.setDefaultBufferSize(activity.previewSize!!.width, activity.previewSize!!.height)

                            val previewSurface = Surface(texture!!)
                            val recorderSurface = activity.mediaRecorder!!.surface
                            // With TEMPLATE_RECORD and both targets added, each frame goes to the
                            // screen and to the recorder. The builder is handed to
                            // CameraSessionCallback2 together with the activity, and session
                            // callbacks arrive on backgroundHandler.
                            val captureRequestBuilder = activity.cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
                            captureRequestBuilder.addTarget(previewSurface)
                            captureRequestBuilder.addTarget(recorderSurface)
                            activity.cameraDevice?.createCaptureSession(listOf(previewSurface, recorderSurface), CameraSessionCallback2(activity, captureRequestBuilder), activity.backgroundHandler)
                        } catch (e: CameraAccessException) {
                            // Only CameraAccessException is caught here; it shows a toast and
                            // finishes the activity, while other exceptions from this block
                            // propagate.
                            CommonUtils.showCenteredToastSequence(activity, "拍摄异常")
                            activity.finish()
                        }

                        activity.recordTimer?.start()
                    }
                }
            }
            else -> {
                // 关闭当前会话和设备后重新打开相机
                try {
                    // If stopRepeating throws CameraAccessException, the error is only printed.
                    // Teardown then continues, so the session and device are still closed and set
                    // to null.
                    activity.captureSession?.stopRepeating()
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                }
                activity.captureSession?.close()
                activity.captureSession = null
                activity.cameraDevice?.close()
                activity.cameraDevice = null
                activity.captureRequestBuilder = null
                // selectCamera(true) runs after the old device is released and before
                // activeCameraId is read for the open call.
                activity.selectCamera(true)
                if (activity.binding.textureView.isAvailable) {
                    // With a ready texture the camera opens immediately. The null handler makes
                    // Camera2 deliver deviceStateCallback on the current thread's looper.
                    activity.cameraManager?.openCamera(
                        activity.activeCameraId,
                        activity.deviceStateCallback!!,
                        null
                    )
                } else {
                    // When the texture is not yet available, no camera is opened here; only the
                    // activity's surfaceTextureListener is installed on the view.
                    activity.binding.textureView.surfaceTextureListener = activity.surfaceTextureListener
                }
            }
        }
    }
}

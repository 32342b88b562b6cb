/*
 * Runs a full-screen camera preview that records video to an MP4 in the external cache directory
 * and returns the file path to the caller. renderBody drives setup: it reads the screen width,
 * starts the background HandlerThread, and calls selectCamera. selectCamera picks a camera ID,
 * sizes the TextureView, and creates the texture, device-state and session callbacks that receive
 * this activity. prepareRecorder configures mediaRecorder from the selected camera's orientation.
 * stopRecording ends the capture session before the recorder and finishes with RESULT_OK or
 * RESULT_CANCELED. onDestroy releases the session, device and thread.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import android.content.Intent
import android.graphics.ImageFormat
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.util.Range
import android.util.Size
import android.view.Surface
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.callbacks.CameraCaptureCallback
import app.ui.callbacks.CameraControlClickListener
import app.ui.callbacks.CameraSessionCallback
import app.ui.callbacks.CameraStateCallback
import app.ui.callbacks.CameraTextureListener
import app.ui.callbacks.GuideState
import app.ui.callbacks.MultiActionLambda2
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import databinding.CameraBinding
import app.util.CommonUtils
import java.io.File
import java.io.IOException

class CameraActivity : BaseActivity() {

    val binding: CameraBinding by lazy { CameraBinding.inflate(layoutInflater) }
    /**
     * Guards stopRecording, which does nothing unless this is true.
     */
    var isRecording = false
    var previewSize: Size? = null
    var cameraDevice: CameraDevice? = null
    var cameraManager: CameraManager? = null
    var selectedCameraId: String? = null
    var currentLensFacing = CameraCharacteristics.LENS_FACING_BACK

    var recordTimer: GuideState? = null
    var mediaRecorder: MediaRecorder? = null
    var pendingFrames = 0
    var sessionCallback: CameraSessionCallback? = null
    var outputPath: String? = null
    var captureSession: CameraCaptureSession? = null
    var deviceStateCallback: CameraStateCallback? = null
    var surfaceTextureListener: CameraTextureListener? = null


    /**
     * Created once in renderBody and quit in onDestroy; backgroundHandler is bound to its looper.
     */
    var backgroundThread: HandlerThread? = null
    var backgroundHandler: Handler? = null


    /**
     * Starts at 1920 * 9 / 16 = 1080. renderBody overwrites it with the screen width before
     * selectCamera derives the preview size from it.
     */
    var previewHeight = 1920 * 9 / 16
    /**
     * 60 * 1000 = 60000, passed to GuideState when selectCamera builds recordTimer.
     */
    val million = 60 * 1000L

    @Throws(CameraAccessException::class, IOException::class)
    fun prepareRecorder() {
        // Without a manager or a selected ID, no file name is made and the recorder is left
        // untouched.
        if (cameraManager == null || selectedCameraId == null) return
        val fileName = "录制视频_${
            CommonUtils.formatTimestamp(
                System.currentTimeMillis(),
                "yyyyMMddHHmmss"
            )
        }" + ".mp4"
        // The name joins a 14-digit timestamp, such as 20240101120000, with ".mp4". outputPath is
        // set even when mediaRecorder is null, in which case the apply block is skipped.
        outputPath = File(externalCacheDir, fileName).path
        mediaRecorder?.apply {
            // MediaRecorder needs the sources set before setOutputFormat, and the encoders and
            // sizes set after it. prepare() must come last, or the framework throws
            // IllegalStateException.
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(outputPath)
            setVideoEncodingBitRate(10_000_000)
            setVideoFrameRate(30)
            setVideoSize(1920, 1080)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

            val characteristics = cameraManager!!.getCameraCharacteristics(selectedCameraId!!)
            val sensorOrientation =
                characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)
            val rotation = windowManager.defaultDisplay.rotation

            // The orientation hint is only set when the sensor reports its orientation
            if (sensorOrientation != null) {
                // Display rotation in degrees, subtracted from the sensor angle for a back camera
                // and added for a front one. For example, back sensor 90 with ROTATION_90 gives
                // (90 - 90) % 360 = 0, and front sensor 270 with ROTATION_90 gives 360 % 360 = 0.
                var orientation = 0
                when (rotation) {
                    Surface.ROTATION_0 -> orientation = 0
                    Surface.ROTATION_90 -> orientation = 90
                    Surface.ROTATION_180 -> orientation = 180
                    Surface.ROTATION_270 -> orientation = 270
                }
                if (sensorOrientation >= 0) {
                    val front = characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
                    orientation = (if (front) sensorOrientation + orientation else sensorOrientation - orientation) % 360
                    // Brings a negative result back into 0..359. For example, a back sensor at 0
                    // with ROTATION_90 gives -90 % 360 = -90, then (-90 + 360) % 360 = 270.
                    orientation = (orientation + 360) % 360
                }

                setOrientationHint(orientation)
            }

            prepare()
        }
    }

    /**
     * Looks up activeCameraId, not selectedCameraId. It returns null when every range has a lower
     * bound under 10.
     */
    fun chooseFpsRange(): Range<Int>? {
        var rangeToUse: Range<Int>? = null
        val chars: CameraCharacteristics? = try {
            cameraManager!!.getCameraCharacteristics(activeCameraId)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
            null
        }

        val fpsRanges = chars!!.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)!!

        for (range in fpsRanges) {
            if (range.lower < 10) {
                continue
            }
            // Prefer the widest range whose lower bound is at most 15
            if (rangeToUse == null
                || (range.lower <= 15 && (range.upper - range.lower) > (rangeToUse.upper - rangeToUse.lower))
            ) {
                rangeToUse = range
            }
        }
        return rangeToUse
    }

    val targetLensFacing = CameraCharacteristics.LENS_FACING_BACK
    /**
     * Used for the characteristics lookups in chooseFpsRange and in the preview sizing below.
     * selectCamera sets it to a LENS_FACING constant as a string: "0" for front and "1" for back.
     */
    var activeCameraId: String = "1"
    var captureRequestBuilder: CaptureRequest.Builder? = null

    /**
     * Scans cameraIdList in order and stops at the first ID whose facing matches the branch. While
     * facing back, true picks a back camera and records front, and false picks a front camera and
     * keeps back. While facing front, true picks a front camera and records back, and false picks
     * a back camera and keeps front. If nothing matches, the selection and facing stay unchanged.
     */
    fun selectCamera(faceCamera: Boolean) {
        try {
            val selectCamera = cameraManager
            if (selectCamera != null) {
                for (cameraId in selectCamera.cameraIdList) {
                    val characteristics = cameraManager?.getCameraCharacteristics(cameraId)
                    val nodeFacing = characteristics?.get(CameraCharacteristics.LENS_FACING)

                    // Picks the camera from the current lens facing and the requested switch
                    if (currentLensFacing == targetLensFacing) {
                        if (faceCamera) {
                            if (nodeFacing == CameraCharacteristics.LENS_FACING_BACK) {
                                selectedCameraId = cameraId
                                activeCameraId = CameraCharacteristics.LENS_FACING_FRONT.toString()
                                currentLensFacing = CameraCharacteristics.LENS_FACING_FRONT
                                break
                            }
                        } else if (nodeFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                            selectedCameraId = cameraId
                            activeCameraId = targetLensFacing.toString()
                            currentLensFacing = targetLensFacing
                            break
                        }
                    } else if (currentLensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                        if (faceCamera) {
                            if (nodeFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                                selectedCameraId = cameraId
                                activeCameraId = targetLensFacing.toString()
                                currentLensFacing = targetLensFacing
                                break
                            }
                        } else if (nodeFacing == CameraCharacteristics.LENS_FACING_BACK) {
                            selectedCameraId = cameraId
                            activeCameraId = targetLensFacing.toString()
                            currentLensFacing = CameraCharacteristics.LENS_FACING_FRONT
                            break
                        }
                    }
                }
            }

        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

        // recordTimer is replaced on every call, so each call to renderBody builds a new one.
        recordTimer = GuideState(this, million)

        try {
            // getCameraCharacteristics throws IllegalArgumentException for an unknown ID. That
            // case is caught below, which skips the preview sizing.
            val streamConfigMap =
                cameraManager!!.getCameraCharacteristics(activeCameraId).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
            streamConfigMap.getOutputSizes(ImageFormat.JPEG)
            // Keeps a 16:9 ratio from the height. For example, 1080 * 1920 / 1080 = 1920, so
            // previewSize is 1920x1080.
            val previewWidth = previewHeight * 1920 / 1080
            previewSize = Size(previewWidth, previewHeight)
            previewSize.toString()

            previewSize?.let {
                val params: ViewGroup.LayoutParams = binding.textureView.layoutParams
                // Width and height are swapped for a portrait view. A 1920x1080 preview gives a
                // TextureView 1080 wide and 1920 tall.
                params.width = it.height
                params.height = it.width
                binding.textureView.layoutParams = params
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        // Each listener and callback receives this activity. The texture listener is attached to
        // the view here, so later surface events reach it.
        surfaceTextureListener = CameraTextureListener(this)
        binding.textureView.surfaceTextureListener = surfaceTextureListener

        deviceStateCallback = CameraStateCallback(this)

        sessionCallback = CameraSessionCallback(this)

        val cameraCaptureCallback = CameraCaptureCallback()
    }


    fun stopRecording() {
        // Calling it when not recording does nothing, so repeated close or record clicks are
        // harmless.
        if (!isRecording) return
        try {
            // The repeating request stops and the session closes before the recorder stops, so no
            // frames reach the recorder surface after stop. Any exception resets the recorder and
            // isRecording and closes the activity with RESULT_CANCELED.
            captureSession!!.apply {
                stopRepeating()
                close()
            }
            captureSession = null

            mediaRecorder?.stop()
            mediaRecorder?.reset()
            isRecording = false

            val intent = Intent()
            // The caller reads the recorded file's location from the "file_path" extra.
            intent.putExtra("file_path", outputPath)
            setResult(RESULT_OK, intent)
            finish()

        } catch (e: Exception) {
            e.toString()
            mediaRecorder?.reset()
            isRecording = false
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4097 && resultCode == RESULT_OK && data != null) {
            val selectedImageUri = data.data
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls the listener's destroy hook by hand while the texture still exists, before the
        // fields below are cleared.
        binding.textureView.surfaceTexture?.let {
            binding.textureView.surfaceTextureListener?.onSurfaceTextureDestroyed(it)
        }
        captureSession?.close()
        cameraDevice?.close()
        captureRequestBuilder = null
        deviceStateCallback = null
        sessionCallback = null
        cameraManager = null
        surfaceTextureListener = null
        // quitSafely lets messages already queued on the background looper run before it stops.
        backgroundThread?.quitSafely()
        backgroundThread = null
        backgroundHandler = null
    }

    @Composable
    override fun renderContent() {
        // The second argument is CameraControlClickListener's mode: 1 record, 2 switch, 0 close.
        binding.recordButton.setOnClickListener(CameraControlClickListener(this, 1))
        binding.switchButton.setOnClickListener(CameraControlClickListener(this, 2))
        binding.closeButton.setOnClickListener(CameraControlClickListener(this, 0))
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        setStatusBarStyle(false, Color.Black.toArgb())

        // Runs before selectCamera so that preview sizing uses the screen width, not the 1080
        // default.
        previewHeight = resources.displayMetrics.widthPixels
        val windowHeight = resources.displayMetrics.heightPixels

        cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager

        // Composable bodies can run again on recomposition, so this null check keeps the
        // background thread to a single instance.
        if (backgroundThread == null) {
            backgroundThread = HandlerThread("CameraBackground")
            backgroundThread?.start()
            backgroundHandler = Handler(backgroundThread!!.looper)
        }

        // Calling with false while facing back selects a front-facing camera, as traced in
        // selectCamera's branches.
        selectCamera(false)

        val bgColor = Color.Black
        AndroidView(
            factory = MultiActionLambda2(this, 0) as (android.content.Context) -> android.view.View,
            modifier = Modifier
                .fillMaxSize()
                .background(bgColor)
                .padding(paddingValues)
        )
    }
}

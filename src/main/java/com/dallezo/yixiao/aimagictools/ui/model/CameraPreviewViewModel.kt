package com.dallezo.yixiao.aimagictools.ui.model

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LifecycleOwner
import app.ai.task.CameraRecordEventListener
import java.text.SimpleDateFormat
import java.util.Locale
import com.dallezo.yixiao.aimagictools.ui.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import task.RecordState

/**
 * Screen state for camera capture. Flows start with no uri, IDLE, the front camera, not recording,
 * "00:00" shown and no error. They are exposed as MutableStateFlow, so callers can write them
 * directly.
 */
class CameraPreviewViewModel : BaseViewModel() {
    private val mutableUri = MutableStateFlow<Uri?>(null)
    val uri: MutableStateFlow<Uri?> = mutableUri

    private val mutableRecordState = MutableStateFlow(RecordState.IDLE)
    val recordState: MutableStateFlow<RecordState> = mutableRecordState

    val mutableCameraSelector = MutableStateFlow(CameraSelector.DEFAULT_FRONT_CAMERA)
    val cameraSelector: MutableStateFlow<CameraSelector> = mutableCameraSelector

    val mutableIsRecording = MutableStateFlow(false)
    val isRecording: MutableStateFlow<Boolean> = mutableIsRecording

    val mutableElapsedText = MutableStateFlow("00:00")
    val elapsedText: MutableStateFlow<String> = mutableElapsedText

    private val mutableErrorMessage = MutableStateFlow<String?>(null)
    val errorMessage: MutableStateFlow<String?> = mutableErrorMessage

    /**
     * Hold the camera use cases and the active recording. They stay null until a caller sets them.
     */
    var videoCapture: VideoCapture<*>? = null
    var recording: Recording? = null
    var recordingTime: Long = 0
    var recordingJob: Job? = null
    var preview: Preview? = null

    fun initData() {
    }

    /** The bound preview use case, once initializePreview has bound the camera. */
    val previewState = MutableStateFlow<Preview?>(null)

    private var cameraProvider: ProcessCameraProvider? = null

    /** Builds the preview and video use cases and binds them to the screen's lifecycle. */
    suspend fun initializePreview(context: Context, lifecycleOwner: LifecycleOwner) {
        val provider = ProcessCameraProvider.awaitInstance(context)
        cameraProvider = provider
        val newPreview = Preview.Builder().build()
        val capture = VideoCapture.withOutput(Recorder.Builder().build())
        provider.unbindAll()
        provider.bindToLifecycle(lifecycleOwner, cameraSelector.value, newPreview, capture)
        preview = newPreview
        videoCapture = capture
        previewState.value = newPreview
    }

    /** Shows the preview in the given view. */
    fun bindController(view: PreviewView, selector: CameraSelector) {
        preview?.setSurfaceProvider(view.surfaceProvider)
    }

    /**
     * Records into a new row of the MediaStore videos ("CameraX-<time>"), with sound; the events go to
     * CameraRecordEventListener on the main thread. Nothing starts while recording, without the
     * video use case, or without RECORD_AUDIO.
     */
    fun startRecording(context: Context) {
        if (isRecording.value) return
        val capture = videoCapture ?: return
        val name = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(System.currentTimeMillis())
        val contentValues = ContentValues()
        contentValues.put("_display_name", "CameraX-$name")
        contentValues.put("mime_type", "video/mp4")
        if (Build.VERSION.SDK_INT > 28) {
            contentValues.put("relative_path", "Movies/CameraX")
        }
        val outputOptions = MediaStoreOutputOptions.Builder(context.contentResolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            .setContentValues(contentValues).build()
        if (ActivityCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") != 0) {
            return
        }
        recording = (capture.output as Recorder).prepareRecording(context, outputOptions)
            .withAudioEnabled()
            .start(ActivityCompat.getMainExecutor(context), CameraRecordEventListener(this))
    }

    /** Ends the running recording; its Finalize event resets the screen. */
    fun stopRecording() {
        recording?.stop()
        recording = null
    }

    /** Ends any recording and lets the camera go. */
    fun releaseRecording(lifecycleOwner: LifecycleOwner) {
        stopRecording()
        cameraProvider?.unbindAll()
    }

    // The preview's latest surface request, set by the preview's SurfaceProvider (CallbackDispatcher).
    val surfaceRequestFlow = MutableStateFlow<SurfaceRequest?>(null)
}

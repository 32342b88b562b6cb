package com.dallezo.yixiao.aimagictools.ui.model

import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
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

    private val mutableCameraSelector = MutableStateFlow(CameraSelector.DEFAULT_FRONT_CAMERA)
    val cameraSelector: MutableStateFlow<CameraSelector> = mutableCameraSelector

    private val mutableIsRecording = MutableStateFlow(false)
    val isRecording: MutableStateFlow<Boolean> = mutableIsRecording

    private val mutableElapsedText = MutableStateFlow("00:00")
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

    override fun initData() {
    }
}

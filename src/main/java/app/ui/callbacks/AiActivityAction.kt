/*
 * Packs several screen callbacks into one no-argument function object. The constructor stores five
 * untyped slots and an integer kind, and invoke casts those slots to the types that kind expects
 * before acting. Kinds 3 and 2 check input or the network and then hand off to the activity's
 * check-and-run helpers. Kinds 5 to 8 and kind 1 end a loading state and apply a scene, kind 4
 * toggles camera video recording or launches permission requests, and kind 0 plays or synthesizes
 * speech for a chat message. Any other kind forwards to a popup layout, and a slot of the wrong
 * type fails with ClassCastException only when invoke runs.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.ui.callbacks

import android.content.ContentValues
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.ArrayMap
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.PendingRecording
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.window.PopupLayout
import androidx.core.app.ActivityCompat
import androidx.media3.exoplayer.ExoPlayer
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageFixActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCameraActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoStartEndActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity
import com.dallezo.yixiao.aimagictools.ui.model.CameraPreviewViewModel
import com.ql.recovery.bean.ChatMessage
import com.ql.recovery.bean.SceneData
import com.ql.recovery.http.request.BaseService
import com.tencent.mmkv.MMKV
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.ai.handlers.DispatchLambda
import app.ai.handlers.SwitchAction
import app.ai.handlers.UiLambda
import app.aitools.DispatchingCallback
import app.aitools.RoutingConsumerTwo
import app.aitools.ServiceProvider
import app.ai.task.CameraRecordEventListener
import app.render.RxUtils
import app.ui.ComposeHelper
import app.ui.home.MainScreenHelper
import app.util.CommonUtils
import app.util.GsonHolder
import camera.CameraStateHolder
import camera.CameraStateIdle
import camera.launcher
import camera.request
import camera.state
import androidx.compose.ui.window.j
import app.config.AppConfig
import layout.ComposeTextValue
import popup.ModifierValue

/**
 * The slots have no fixed meaning: each kind reads target, state, owner, context and holder as
 * different types, so callers must fill them in the order that kind's branch casts them.
 */
class AiActivityAction(
    private val target: Any?,
    private val state: Any?,
    private val owner: Any?,
    private val context: Any?,
    private val holder: Any?,
    private val kind: Int
) : () -> Unit {

    /**
     * Convenience constructor for kind 3. The argument order is remapped: activity2 goes into the
     * context slot and showResultDialogValue into the holder slot, which is where the kind 3
     * branch reads them.
     */
    constructor(
        activity: AINumberActivity,
        editButtonDisabled: State<Int>,
        customPromptVisible: MutableState<Boolean>,
        showResultDialogValue: MutableState<String>,
        activity2: Context
    ) : this(activity, editButtonDisabled, customPromptVisible, activity2, showResultDialogValue, 3)

    override fun invoke() {
        when (kind) {
            3 -> {
                val activity = target as AINumberActivity
                val editButtonDisabled = state as State<Int>
                val customPromptVisible = owner as MutableState<Boolean>
                val showResultDialogValue = holder as MutableState<String>
                val activity2 = context as Context
                // A value of 0 opens the custom prompt instead of starting work; only non-zero
                // values go on to the video and dubbing checks.
                if(editButtonDisabled.value == 0) {
                    customPromptVisible.value = true
                } else {
                    // Uri.EMPTY means no file has been chosen yet, so a toast is shown and no
                    // state changes.
                    if(activity.audioFileUri.value == Uri.EMPTY) {
                        MainScreenHelper.showToast(activity, "请上传视频")
                    } else {
                        // The result text is cleared before the dubbing check, so it is reset even
                        // when a blank audioUrl then stops the flow.
                        showResultDialogValue.value = ""
                        if(activity.audioUrl.value.isBlank()) {
                            MainScreenHelper.showToast(activity, "请选择配音")
                        } else {
                            // The SwitchAction is passed as a method reference, so it runs only if
                            // checkNetworkThen calls it.
                            activity.checkNetworkThen(SwitchAction(activity, activity2, editButtonDisabled, 8)::invoke)
                        }
                    }
                }
            }
            // Kinds 5 to 8 run the same steps and differ only in the activity type that target is
            // cast to; passing the wrong activity throws ClassCastException.
            5 -> {
                val activity = target as AIVideoActivity
                val showClearMaterials = state as MutableState<Boolean>
                val callback = owner as MutableState<*>
                val recognizedScript = holder as SceneData?
                val setScene = context as (SceneData?) -> Unit
                showClearMaterials.value = false
                activity.setLoading(false)
                // Loading is hidden in every case, but the scene is applied only while the
                // callback state holds a non-null value; the SceneData passed on may itself be
                // null.
                if (callback.value != null) {
                    setScene.invoke(recognizedScript)
                }
            }
            6 -> {
                val activity = target as AIVideoMultipleActivity
                val showClearMaterials = state as MutableState<Boolean>
                val callback = owner as MutableState<*>
                val recognizedScript = holder as SceneData?
                val setScene = context as (SceneData?) -> Unit
                showClearMaterials.value = false
                activity.setLoading(false)
                if (callback.value != null) {
                    setScene.invoke(recognizedScript)
                }
            }
            7 -> {
                val activity = target as AIVideoStartEndActivity
                val showClearMaterials = state as MutableState<Boolean>
                val callback = owner as MutableState<*>
                val recognizedScript = holder as SceneData?
                val setScene = context as (SceneData?) -> Unit
                showClearMaterials.value = false
                activity.setLoading(false)
                if (callback.value != null) {
                    setScene.invoke(recognizedScript)
                }
            }
            8 -> {
                val activity = target as AIVideoTextActivity
                val showClearMaterials = state as MutableState<Boolean>
                val callback = owner as MutableState<*>
                val recognizedScript = holder as SceneData?
                val setScene = context as (SceneData?) -> Unit
                showClearMaterials.value = false
                activity.setLoading(false)
                if (callback.value != null) {
                    setScene.invoke(recognizedScript)
                }
            }
            4 -> {
                val cameraStateHolder = target as CameraStateHolder
                val currentState = cameraStateHolder.state.value
                // True only when the first holder is in CameraStateIdle. The second holder must
                // also be idle before the recorder is touched.
                val isCameraExpanded = currentState == CameraStateIdle

                val cameraStateHolder1 = state as CameraStateHolder

                // 两项权限都已授予时开始或停止录制，否则发起权限请求
                if (isCameraExpanded && cameraStateHolder1.state.value == CameraStateIdle) {
                    val isRecordingUi = holder as MutableState<Boolean>
                    val activity = owner as AINumberCameraActivity
                    // The UI flag sets the direction. When it is true, the current recording is
                    // stopped and cleared from the view model, so a later tap starts a new one.
                    if (isRecordingUi.value) {
                        val viewModel: CameraPreviewViewModel = activity.viewModel
                        val currentRecording: Recording? = viewModel.recording
                        currentRecording?.stop()
                        viewModel.recording = null
                    } else {
                        val viewModel: CameraPreviewViewModel = activity.viewModel
                        val recordContext = context as Context
                        // Returns early if the view model still reports a recording in progress,
                        // and also if no video capture use case is available.
                        if (viewModel.isRecording.value) {
                            return
                        }
                        val videoCapture: VideoCapture<*> = viewModel.videoCapture ?: return
                        // Locale.US fixes the digits and separators whatever the device locale, so
                        // the display name is always CameraX- followed by
                        // year-month-day-hour-minute-second.
                        val name = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US)
                            .format(System.currentTimeMillis())
                        val contentValues = ContentValues()
                        contentValues.put("_display_name", "CameraX-$name")
                        contentValues.put("mime_type", "video/mp4")
                        // relative_path is added only above API 28 and places the file under
                        // Movies/CameraX; older versions get only the name and MIME type.
                        if (Build.VERSION.SDK_INT > 28) {
                            contentValues.put("relative_path", "Movies/CameraX")
                        }
                        val outputOptions = MediaStoreOutputOptions.Builder(
                            recordContext.contentResolver,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        ).setContentValues(contentValues).build()
                        // If RECORD_AUDIO is not granted (0 is PERMISSION_GRANTED), the method
                        // returns before preparing, because the recording below enables audio.
                        if (ActivityCompat.checkSelfPermission(recordContext, "android.permission.RECORD_AUDIO") != 0) {
                            return
                        }
                        // Casting output to Recorder fails if the capture was built with a
                        // different output type.
                        val pendingRecording: PendingRecording =
                            (videoCapture.output as Recorder).prepareRecording(recordContext, outputOptions)
                        val audioRecording = pendingRecording.withAudioEnabled()
                        val executor: Executor = ActivityCompat.getMainExecutor(recordContext)
                        // Storing the Recording on the view model lets the stop branch above find
                        // and stop it. Recording events go to CameraRecordEventListener on the
                        // main thread executor.
                        viewModel.recording = audioRecording.start(executor, CameraRecordEventListener(viewModel))
                    }

                } else {
                    // Each holder launches its own request. If the first holder has no launcher,
                    // the exception is thrown before the second request is launched.
                    cameraStateHolder.launcher?.launch(cameraStateHolder.request) ?: throw IllegalStateException(
                        "ActivityResultLauncher cannot be null"
                    )
                    cameraStateHolder1.launcher?.launch(cameraStateHolder1.request) ?: throw IllegalStateException(
                        "ActivityResultLauncher cannot be null"
                    )

                }
            }
            0 -> {
                val player = target as ExoPlayer
                val message = state as ChatMessage
                val currentVoiceId = holder as MutableLongState

                // 正在播放时先暂停；若点击的是同一条语音则不再重新播放
                if (player.isPlaying) {
                    player.pause()
                    // createdAt serves as the id of the voice being played. Tapping the message
                    // that is already playing only pauses it, while tapping a different message
                    // pauses and then goes on to play the new one.
                    if (currentVoiceId.longValue == message.createdAt) {
                        return
                    }
                }
                val activity = owner as AIChatActivity;

                // The loading message is shown before the cache lookup, so it appears even when a
                // cached file is played at once.
                activity.showLoading("合成中...")
                val content = message.content
                val onAudioReady = DispatchLambda(activity, message, player, currentVoiceId, 3)
                val appContext = context as Context
                // 同一段文本对应同一个本地音频文件，已存在时直接播放
                val fileName = "audio_" + CommonUtils.toFileKey(content.replace("**", "").replace("###", "")) + ".wav"
                // Files are kept in an audio_files folder under the app-specific external files
                // directory, which is created on first use.
                val audioDir = File(appContext.getExternalFilesDir(null), "audio_files")
                if (!audioDir.exists()) {
                    audioDir.mkdirs()
                }
                val audioFile = File(audioDir, fileName)
                if (audioFile.exists()) {
                    onAudioReady.invoke(audioFile.path)
                } else {
                    // On a cache miss, the text is sent as a JSON body with a fixed zh-cn
                    // language, and the reply is routed through onAudioDone.
                    val onAudioDone = DispatchingCallback(onAudioReady, 19)
                    val params = ArrayMap<String, String>()
                    params["language"] = "zh-cn"
                    params["text"] = content
                    val json = GsonHolder.gson.toJson(params)
                    val body: RequestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                    val service: BaseService = ServiceProvider.getInstance().getService()
                    // A non-blank in-memory access token is used first. Otherwise the token saved
                    // under access_token in MMKV is used, with an empty string when none is
                    // stored.
                    val token = if (AppConfig.accessToken.isBlank()) {
                        MMKV.defaultMMKV().decodeString("access_token", "") ?: ""
                    } else {
                        AppConfig.accessToken
                    }
                    // applySchedulers wraps the call before subscribing. Success and error each
                    // get their own RoutingConsumerTwo, and both are built on onAudioDone.
                    val observable = RxUtils.applySchedulers(service.textToAudio(token, body))
                    val onResponse = UiLambda(content, appContext, onAudioDone, 21)
                    val responseConsumer = RoutingConsumerTwo(onResponse, 21)
                    val onError = DispatchingCallback(onAudioDone, 15)
                    observable.subscribe(responseConsumer, RoutingConsumerTwo(onError, 22))
                }
            }
            1 -> {
                val activity = target as AIDancingActivity;
                val isLoading = state as MutableState<Boolean>
                val curScene = owner as MutableState<SceneData?>
                val modelName = holder as MutableState<String?>
                val selectRole = context as (String?, SceneData) -> Unit


                // 隐藏转圈动画
                isLoading.value = false
                activity.setLoading(false)
                // A role is selected only when a current scene exists. In that case modelName is
                // set to the scene's template, and the same template is passed with the scene to
                // selectRole.
                val sceneData = curScene.value
                if (sceneData != null) {
                    val template = sceneData.template
                    modelName.value = template
                    selectRole.invoke(sceneData.template, sceneData)
                }

            }
            2 -> {
                val activity = target as AIImageFixActivity
                val editButtonDisabled = state as State<Int>
                val customPrompt = owner as MutableState<Boolean>
                val processedImageUrl = holder as MutableState<String>
                val showResultDialog = context as MutableState<Uri>

                // 检查网络连接
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                // The device counts as online only when an active network exists and reports both
                // the internet and validated capabilities. With no active network the result is
                // false, and a toast ends the action.
                val isNetworkAvailable = network?.let {
                    val capabilities = connectivityManager.getNetworkCapabilities(it)
                    capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                } ?: false
                if (!isNetworkAvailable) {
                    CommonUtils.showToast(activity, "网络不可用，请检查网络连接");
                    return;
                }

                // As in kind 3, a value of 0 opens the custom prompt instead of uploading.
                if (editButtonDisabled.value == 0) {
                    customPrompt.value = true
                } else {

                    // tabKey is set before runAfterCheck, so it is already in place whenever the
                    // upload lambda runs.
                    ComposeHelper.tabKey = "img_gen"
                    activity.runAfterCheck(
                        ImageFixUploadLambda(
                            activity,
                            showResultDialog,
                            processedImageUrl,
                            editButtonDisabled
                        )
                    )
                }
            }
            else -> {
                // Any kind not handled above lands here and treats target as a PopupLayout,
                // passing the other four slots to its j method; the context slot is read as a
                // String.
                val onTouchPositionChanged = state as () -> Unit
                val lastTouchEventData = owner as ModifierValue
                val developerInfo = holder as ComposeTextValue
                val isGranularPositioningEnabled = context as String
                (target as PopupLayout).j(onTouchPositionChanged, lastTouchEventData, isGranularPositioningEnabled, developerInfo)
            }
        }
    }
}

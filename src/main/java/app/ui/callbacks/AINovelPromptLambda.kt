/*
 * Serves two steps of the novel-to-video screen with one callback, and the constructor that runs
 * fixes which step. In case 0 it adds a single lazy-list item that renders a NovelListLambda over
 * the same eleven state holders. In case 1 it reads those holders, converts the values to request
 * fields, serializes them to JSON and posts a story-to-video task. Success goes to one
 * NovelEntranceLambda and failure to another. Both cases share the same state objects, so the
 * request carries whatever values they hold at the moment case 1 runs.
 */
package app.ui.callbacks

import android.util.ArrayMap
import androidx.compose.runtime.L0_2
import androidx.compose.runtime.N0_2
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.s
import app.aitools.AiApi
import app.aitools.DispatchingCallback
import app.aitools.RoutingConsumerFour
import app.aitools.ServiceProvider
import app.config.AppConfig
import app.render.RxUtils
import app.callback.Callback
import app.util.GsonHolder
import app.text.StringUtils
import com.dallezo.yixiao.aimagictools.ui.activity.AINovelActivity
import com.ql.recovery.bean.BackgroundAudio
import com.ql.recovery.bean.DubbingAudio
import com.ql.recovery.http.response.ResponseTransformer
import com.tencent.mmkv.MMKV
import androidx.compose.foundation.lazy.LazyListScope
import app.ui.callbacks.NovelEntranceLambda as ActivityCallbackLambda
import app.ui.callbacks.NovelListLambda as PromptRequestLambda
import k0.d_2 as ComposableContent
import lazylist.ListScope as ItemListScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class AINovelPromptLambda : Callback {
    /**
     * Set only by the constructor: 1 for the first overload and 0 for the second. invoke switches
     * on this value.
     */
    val caseIndex: Int
    val activity: AINovelActivity
    val promptState: f0_2<Any?>
    val styleState: f0_2<Any?>
    val transformYState: c0_2
    val videoWidthState: d0_2
    val videoHeightState: d0_2
    val textColorState: f0_2<Any?>
    val zimuFontSizeState: c0_2
    val backgroundAudioState: f0_2<Any?>
    val dubbingAudioState: f0_2<Any?>
    val speedRatioState: c0_2

    /**
     * Parameters come as transformY, width, height, then text color, font size, background audio,
     * dubbing audio and speed. This overload sets case 1, the submit path.
     */
    constructor(
        activity: AINovelActivity,
        promptState: f0_2<Any?>,
        styleState: f0_2<Any?>,
        transformYState: c0_2,
        videoWidthState: d0_2,
        videoHeightState: d0_2,
        textColorState: f0_2<Any?>,
        zimuFontSizeState: c0_2,
        backgroundAudioState: f0_2<Any?>,
        dubbingAudioState: f0_2<Any?>,
        speedRatioState: c0_2,
    ) {
        this.caseIndex = 1
        this.activity = activity
        this.promptState = promptState
        this.styleState = styleState
        this.transformYState = transformYState
        this.videoWidthState = videoWidthState
        this.videoHeightState = videoHeightState
        this.textColorState = textColorState
        this.zimuFontSizeState = zimuFontSizeState
        this.backgroundAudioState = backgroundAudioState
        this.dubbingAudioState = dubbingAudioState
        this.speedRatioState = speedRatioState
    }

    /**
     * Holds the same fields in a different parameter order: width and height before transformY,
     * and speed before the two audio states. That gives the overloads distinct signatures, so
     * argument order alone picks case 0, the list-item path.
     */
    constructor(
        activity: AINovelActivity,
        promptState: f0_2<Any?>,
        styleState: f0_2<Any?>,
        videoWidthState: d0_2,
        videoHeightState: d0_2,
        transformYState: c0_2,
        textColorState: f0_2<Any?>,
        zimuFontSizeState: c0_2,
        speedRatioState: c0_2,
        backgroundAudioState: f0_2<Any?>,
        dubbingAudioState: f0_2<Any?>,
    ) {
        this.caseIndex = 0
        this.activity = activity
        this.promptState = promptState
        this.styleState = styleState
        this.videoWidthState = videoWidthState
        this.videoHeightState = videoHeightState
        this.transformYState = transformYState
        this.textColorState = textColorState
        this.zimuFontSizeState = zimuFontSizeState
        this.speedRatioState = speedRatioState
        this.backgroundAudioState = backgroundAudioState
        this.dubbingAudioState = dubbingAudioState
    }

    /**
     * Case 0 needs p1 to be a LazyListScope. Case 1 ignores p1. Both cases return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composableLambdaInstance = -1700138711
                // Builds a NovelListLambda from the same states, in the second constructor's
                // order. It is wrapped in a composable content object, with the constant above as
                // the first argument and true as the last.
                val composableLambda = ComposableContent(
                    composableLambdaInstance,
                    PromptRequestLambda(
                        activity,
                        promptState,
                        styleState,
                        videoWidthState,
                        videoHeightState,
                        transformYState,
                        textColorState,
                        zimuFontSizeState,
                        speedRatioState,
                        backgroundAudioState,
                        dubbingAudioState
                    ),
                    true
                )
                // Adds exactly one item to the scope received in p1. Any other p1 type throws
                // ClassCastException at the cast.
                ItemListScope.item(
                    p1 as LazyListScope,
                    null,
                    composableLambda,
                    3
                )
                return Unit
            }
            else -> {
                activity.showLoading("处理中...")
                val jsonParser = AiApi.jsonParser
                // The prompt and style states must hold Strings, or these casts throw before any
                // request is built.
                val story = promptState.value as String
                val style = styleState.value as String
                // Truncates the state's s() value toward zero, then negates it. For example, 12.7
                // becomes 12 and then -12, and -3.4 becomes 3.
                val transformY = -((transformYState as L0_2).s()).toInt()
                val videoWidth = (videoWidthState as N0_2).s()
                val videoHeight = (videoHeightState as N0_2).s()
                val textColor = textColorState.value as String
                // Scales by 100 and then truncates, so 0.455 gives 45.5 and is cut to 45. The
                // speed ratio below is converted the same way.
                val zimuFontSize = ((zimuFontSizeState as L0_2).s() * 100.0f).toInt()
                val bgAudio = backgroundAudioState.value
                // With no background selected, the state holds null and bgAudioUrl stays null.
                val bgAudioUrl: String? = (bgAudio as BackgroundAudio?)?.audioUrl
                // Dubbing is required here. A null DubbingAudio makes the !! throw
                // NullPointerException before the request is sent.
                val voiceId = (dubbingAudioState.value as DubbingAudio?)!!.voiceId
                val speedRatio = ((speedRatioState as L0_2).s() * 100.0f).toInt()
                // The instance built with 1 becomes the success handler and the instance built
                // with 2 the error handler at subscribe time.
                val successCallback = ActivityCallbackLambda(
                    activity,
                    1
                )
                val errorCallback = ActivityCallbackLambda(
                    activity,
                    2
                )
                val params = ArrayMap<String, Any?>()
                params["story"] = story
                params["style"] = style
                params["transform_y"] = transformY
                params["videa_width"] = videoWidth
                params["videa_height"] = videoHeight
                // Two keys depend on whether a color is set. A non-blank color sends alpha 1 plus
                // the color string. A blank color sends alpha 0 and a null color.
                params["alpha"] = if (!StringUtils.isBlank(textColor)) 1 else 0
                params["zimutext_color"] = if (StringUtils.isBlank(textColor)) null else textColor
                params["zmufont_size"] = zimuFontSize
                params["bg_audio"] = bgAudioUrl
                params["voice_id"] = voiceId
                params["speed_ratio"] = speedRatio
                // The map is serialized with the shared Gson instance and sent as a UTF-8 JSON
                // request body.
                val json: String = GsonHolder.GSON.toJson(params)
                val requestBody = json.toRequestBody(
                    "application/json; charset=utf-8".toMediaType()
                )
                val service = ServiceProvider.getInstance().getService()
                // Prefers the in-memory token. If it is blank, falls back to the access_token
                // entry in the default MMKV store, and to an empty string if that lookup returns
                // null.
                val token = if (StringUtils.isBlank(
                        AppConfig.accessToken
                    )
                ) MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: "" else AppConfig.accessToken
                // The service result passes through ResponseTransformer.handleResult, and
                // RxUtils.applySchedulers then wraps it.
                val single = RxUtils.applySchedulers(
                    service.postStoryToVideoTask(
                        token,
                        requestBody
                    ).compose(ResponseTransformer.handleResult())
                )
                val onError = errorCallback
                val onSuccess = successCallback
                // RxJava's subscribe takes the success consumer first and the error consumer
                // second. Each handler is wrapped in a DispatchingCallback and a
                // RoutingConsumerFour, each with its own constant.
                single.subscribe(
                    RoutingConsumerFour(
                        DispatchingCallback(
                            onSuccess,
                            7
                        ), 5
                    ), RoutingConsumerFour(
                        DispatchingCallback(
                            onError,
                            8
                        ), 7
                    )
                )
                return Unit
            }
        }
    }
}

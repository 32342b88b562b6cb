package P2

import analytics.EventTracker
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.callbacks.SceneItemContent
import state.MutableSceneList
import androidx.compose.runtime.w_2
import app.ui.ComposeHelper
import app.ui.callbacks.AIVideoItemLambda
import lazylist.ListScope
import app.upload.uploadPicked
import app.util.toast
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.SceneData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import m4.a_2
import m4.c_2
import m4.e_2

/*
 * The image-to-video screen's own lambdas (AIVideoActivity), one R8 class each, as its compiled
 * code constructs them; the trailing kind/continuation arguments choose nothing here.
 */

/** A hot case's "use" in its sheet: closes the sheet, clears the selection and applies the case. */
class A_2(
    private val activity: AIVideoActivity, private val showSheet: MutableState<Boolean>,
    private val selectedScene: MutableState<SceneData?>, private val onApplyCase: c_2, private val scene: SceneData, kind: Int,
) : a_2 {
    override fun invoke(): Any {
        showSheet.value = false
        selectedScene.value = null
        onApplyCase.invoke(scene)
        return Unit
    }
}

/** Restart lambda of renderBody: recomposes it with the same padding in the same group. */
class B2_2(private val activity: AIVideoActivity, private val paddingValues: PaddingValues, private val changed: Int, kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        activity.renderBody(paddingValues, composer, w_2.z(changed or 1))
}

/** The login dialog's dismiss: closes it. */
class P1_2(private val showDialog: MutableState<Boolean>, kind: Int) : a_2 {
    override fun invoke(): Any {
        showDialog.value = false
        return Unit
    }
}

/** The prompt field's change and a picked example: keeps the text and hands it on. */
class S_2(private val onPromptChanged: c_2, private val promptText: MutableState<*>, kind: Int) : c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: Any?): Any? {
        (promptText as MutableState<Any?>).value = text
        onPromptChanged.invoke(text)
        return Unit
    }
}

/**
 * The hot-case row: one card a case, SceneItemContent's kind 1 (the image-to-video screen's card);
 * a tap selects the case and opens its sheet.
 */
class U_2(
    private val hotCases: List<SceneData>, private val screenWidthDp: Int, private val activity: AIVideoActivity,
    private val selectedScene: MutableState<SceneData?>, private val showSheet: MutableState<Boolean>, kind: Int,
) : c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        K.v_2.a(
            scope as LazyListScope, hotCases.size, null,
            composableLambdaInstance(
                -1455239414, true,
                SceneItemContent(hotCases as MutableSceneList, screenWidthDp, activity, selectedScene, showSheet, 1)
            ),
            2
        )
        return Unit
    }
}

/** Effect on the login state: a logged-in user's login dialog closes. */
class k2_2(private val accountState: Int, private val showLoginDialog: MutableState<Boolean>, continuation: Any?) : e_2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (accountState != 0) {
            showLoginDialog.value = false
        }
        return Unit
    }
}

/**
 * 开始生成: a logged-out user gets the login dialog; then the prompt and the image are checked; the
 * picked photo goes up first (a hot case's image is already on the web) and the task starts.
 */
class n2(
    private val accountState: Int, private val prompt: String, private val context: Context, private val image: Any?,
    private val activity: AIVideoActivity, private val showLoginDialog: MutableState<Boolean>, private val duration: Int,
    private val resolution: String, private val ratio: String, kind: Int,
) : () -> Unit {
    override fun invoke() {
        when {
            accountState == 0 -> showLoginDialog.value = true
            prompt.isBlank() -> context.toast("请输入提示词描述")
            image == null || image == Uri.EMPTY -> context.toast("请上传图片")
            else -> {
                ComposeHelper.tabKey = "video_gen"
                EventTracker.logEvent(activity, "VideoGenClickStart", Pair("func_type", "img2video"))
                val uri = image as? Uri ?: Uri.parse(image.toString())
                activity.uploadPicked(context, listOf(uri)) { urls ->
                    AIVideoActivity.startTaskLoading(activity, prompt, urls[0], duration, resolution, ratio)
                }
            }
        }
    }
}

/** Effect of the hot cases: loads them and goes back to the row's first card. */
class q2_2(
    private val activity: AIVideoActivity, private val onApplyCase: c_2, private val listState: LazyListState,
    private val viewModelLazy: Lazy<*>, private val selectedScene: MutableState<SceneData?>, continuation: Any?,
) : e_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = {
            val type = object : TypeToken<List<SceneData>>() {}.type
            (viewModelLazy.value as AIViewModel).loadHotCases(activity, type)
            listState.scrollToItem(0)
        }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

/**
 * The image-to-video section's list: one item, app.ui.callbacks.AIVideoItemLambda's variant 0 (the
 * hot cases, which bring a case's image and prompt, the image picker, the prompt and the video
 * settings), each handing its change on to the screen.
 */
class u2_2(
    private val activity: AIVideoActivity, private val selectedImage: MutableState<Any?>, private val onImageChanged: c_2,
    private val promptText: MutableState<String>, private val onPromptChanged: c_2, private val dirty: Int,
    private val duration: MutableIntState, private val resolution: MutableState<String>, private val ratio: MutableState<String>,
    private val onSettingsChanged: m4.f_2, private val viewModelLazy: Lazy<*>,
) : c_2 {
    override fun invoke(scope: Any?): Any? {
        ListScope.item(
            scope as LazyListScope, null,
            // A composable lambda of its own (the group key is this class's, the compiled one is not known).
            k0.d_2(
                u2_2::class.java.name.hashCode(),
                AIVideoItemLambda(activity, selectedImage, onImageChanged, promptText, onPromptChanged, dirty, duration, resolution, ratio, onSettingsChanged, viewModelLazy),
                true
            ),
            3
        )
        return Unit
    }
}

/** Effect on the settings: hands the current duration, resolution and ratio on to the screen. */
class v2_2(
    private val onSettingsChanged: m4.f_2, private val duration: MutableIntState, private val resolution: MutableState<String>,
    private val ratio: MutableState<String>, continuation: Any?,
) : e_2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        onSettingsChanged.invoke(duration.intValue, resolution.value, ratio.value)
        return Unit
    }
}

/*
 * Handles a click on the novel-to-video screen. Mode 0 only raises the title flag. Any other mode
 * checks the script first, then the prompt and the dubbing choice, and shows a toast for the first
 * check that fails. When every check passes, generation runs inside checkNetworkThen and then
 * checkNetworkAndRun, and each screen state is passed to AINovelPromptLambda.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.f0_2
import app.ui.ComposeHelper
import app.util.CommonUtils
import analytics.EventTracker
import com.dallezo.yixiao.aimagictools.ui.activity.AINovelActivity
import com.ql.recovery.bean.DubbingAudio

/**
 * mode
 * 0: titleState.value = true
 * else: 校验输入内容和视频参数，通过后 checkNetworkThen -- checkNetworkAndRun 生成视频
 */
class VideoGenValidator(
    private val mode:Int
    ,private val activity: AINovelActivity,
    private val titleState: MutableState<Boolean>,
    private val scriptState: MutableState<String>,
    private val promptState: MutableState<String>,
    private val dubbingState: MutableState<DubbingAudio?>,
    private val audioState: MutableState<String>,
    private val ratioState: c0_2,
    private val modelState: d0_2,
    private val durationState: d0_2,
    private val styleState: c0_2,
    private val paramState: MutableState<String>,
    private val progressState: c0_2):Function0<Unit> {
    override fun invoke() {
        if (mode==0) titleState.value = true
        else {
            when{
                // A blank script is reported first, even when the parameters are also missing.
                scriptState.value.isBlank() -> CommonUtils.showToast(activity, "请输入小说故事推文的内容");
                promptState.value.isBlank() || dubbingState.value==null -> CommonUtils.showToast(activity, "请设置输出视频参数");
                else -> activity.checkNetworkThen {
                    EventTracker.logEvent(activity, "VideoGenClickStart",
                        Pair("func_type", "novel2video"))
                    // Sets the shared tabKey before generation starts.
                    ComposeHelper.tabKey = "video_gen"
                    // The MutableState fields are cast to f0_2<Any?>, so a state object of any
                    // other class throws here; invoke is called with null.
                    activity.checkNetworkAndRun { AINovelPromptLambda(activity,scriptState as f0_2<Any?>,audioState as f0_2<Any?>,ratioState,modelState,durationState,promptState as f0_2<Any?>,styleState, paramState as f0_2<Any?>,dubbingState as f0_2<Any?>,progressState).invoke(null) } }
            }
        }
    }
}

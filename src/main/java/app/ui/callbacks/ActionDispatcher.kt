/*
 * Runs one of many UI actions as a plain zero-argument function, chosen by caseIndex and fed by
 * four untyped slots. invoke casts the slots to what the chosen case needs. It then updates
 * Compose state, checks activity input, starts an AiApi request, launches coroutines or forwards
 * to another object. Each secondary constructor places its arguments into the slots in its own
 * order, so what a slot holds depends on the constructor used. A cast that does not match throws
 * only when invoke runs, not at construction.
 */
package app.ui.callbacks

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dallezo.yixiao.aimagictools.ui.activity.AIAnchorActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoStartEndActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AccountSettingActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.AIModel
import com.ql.recovery.bean.SceneData
import com.ql.recovery.bean.WorkDetail
import app.ai.task.MainViewModelActions
import handlers.BindConfirmCallback
import app.ai.handlers.DispatchLambda
import app.aitools.AiApi
import app.ui.ComposeHelper
import app.ui.home.MainScreenHelper
import dialogs.LoginDialogAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale
import a0.a
import a0.c
import a0.d
import a0.e
import a0.g
import s1.f
import y.a
import y.b
import y.d
import y.e
import y.f
import y.g
import y.i

// Click and state-update actions, selected by caseIndex.
class ActionDispatcher private constructor(
    private val caseIndex: Int,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?
) : () -> Unit {

    /**
     * The slots are renamed once: arg0 becomes activity, arg1 state1, arg2 state2 and arg3
     * ctxParam. Whatever the names suggest, each case casts them to what it needs, such as a
     * SceneData in activity or a CoroutineScope in state2.
     */
    override fun invoke() {
        val ctxParam  = arg3
        val state1    = arg1
        val activity  = arg0
        val state2    = arg2
        when (caseIndex) {
            0 -> { val selectedTab = state2 as State<Int>
                // With tab 0 selected, only the flag in state1 is raised. Any other tab passes a
                // NetworkCheckCallback, holding the activity and the state from ctxParam, to
                // checkNetworkThen.
                if (selectedTab.value == 0) {
                    (state1 as MutableState<Boolean>).value = true
                } else {
                    (ctxParam as MutableState<String?>).let { loadingFlag ->
                        activity as AIAnchorActivity
                        activity.checkNetworkThen(NetworkCheckCallback(activity, loadingFlag, 0))
                    }
                }
            }
            1 -> { activity as AIAnchorActivity
                // inputText is checked before outputText, so when both are blank only the first
                // toast shows and nothing is sent.
                if (activity.inputText.isBlank()) {
                    MainScreenHelper.showToast(activity, "请输入口播文案")
                } else if (activity.outputText.isBlank()) {
                    MainScreenHelper.showToast(activity, "请输入音色")
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val progressFlag = state1 as MutableState<Boolean>
                    // The flag in state1 and the activity's loading are both turned on before the
                    // request starts. The activity and all three flags then go to postAudioSave
                    // inside a DispatchLambda with case 2 as its callback.
                    progressFlag.value = true
                    activity.setLoading(true)
                    state2 as MutableState<Boolean>
                    ctxParam as MutableState<Boolean>
                    // The rate is scaled by 10 and kept to one decimal, e.g. speechRate 1.2 gives
                    // "12.0"; the root locale keeps the separator a dot.
                    AiApi.postAudioSave(
                        activity.outputText,
                        "%.1f".format(Locale.ROOT, (activity.speechRate * 10).toDouble()),
                        activity.inputText,
                        DispatchLambda(activity, progressFlag, ctxParam, state2, 2)
                    )
                }
            }
            // tabKey is written before the network check, whatever its outcome. The model, tab
            // state and context are handed to ChatModelCallback.
            2 -> { ComposeHelper.tabKey = "chat_tab"
                state2 as State<Int>
                ctxParam as Context
                activity as AIChatActivity
                state1 as AIModel
                activity.checkNetworkAndRun(ChatModelCallback(activity, state1, state2, ctxParam))
            }
            // Picking a scene stores it in state1, raises the flag in ctxParam and turns on
            // loading in the activity held in state2. Cases 7 to 11 repeat this for other
            // activities.
            3 -> { val selectedScene = activity as SceneData
                (state1 as MutableState<SceneData>).value = selectedScene
                (ctxParam as MutableState<Boolean>).value = true
                (state2 as AIDancingActivity).setLoading(true)
            }
            4 -> { ComposeHelper.tabKey = "video_gen"
                state1 as MutableState<Boolean>
                state2 as MutableState<Boolean>
                activity as AINumberCloneActivity
                ctxParam as MutableState<String>
                // The callback is built only inside the lambda given to checkNetworkAndRun, and is
                // invoked with null as its argument.
                activity.checkNetworkAndRun {
                    NumberCloneCallback(activity, state1, ctxParam, state2, 1).invoke(null)
                }
            }
            5 -> { activity as AINumberRecordingActivity
                // Blank text stops here with a toast. Otherwise, an id of 0 in state2 raises the
                // flag in state1, and any other id passes LoginDialogAction with case 29 to
                // checkNetworkThen.
                if (activity.inputText.value.isBlank()) {
                    MainScreenHelper.showToast(activity, "请选输入文案")
                } else {
                    val clonedAudioId = state2 as State<Int>
                    if (clonedAudioId.value == 0) {
                        (state1 as MutableState<Boolean>).value = true
                    } else {
                        (ctxParam as MutableState<Context?>).let { showLoading ->
                            activity.checkNetworkThen(LoginDialogAction(showLoading, 29))
                        }
                    }
                }
            }
            // The flag and loading are cleared first. The function in state2 runs only when a
            // scene is selected, so a null selection just closes.
            6 -> { (state1 as MutableState<Boolean>).value = false
                activity as AIPhotoEffectActivity
                activity.setLoading(false)
                val selectedScene = (ctxParam as MutableState<SceneData?>).value
                if (selectedScene != null) {
                    (state2 as (SceneData) -> Unit).invoke(selectedScene)
                }
            }
            7 -> { val selectedSceneData = activity as SceneData
                (state1 as MutableState<SceneData>).value = selectedSceneData
                (ctxParam as MutableState<Boolean>).value = true
                (state2 as AIPhotoEffectActivity).setLoading(true)
            }
            8 -> { val selectedSceneData = activity as SceneData
                (state1 as MutableState<SceneData>).value = selectedSceneData
                (ctxParam as MutableState<Boolean>).value = true
                (state2 as AIVideoActivity).setLoading(true)
            }
            9 -> { val selectedSceneData = activity as SceneData
                (state1 as MutableState<SceneData>).value = selectedSceneData
                (ctxParam as MutableState<Boolean>).value = true
                (state2 as AIVideoMultipleActivity).setLoading(true)
            }
            10 -> { val selectedSceneData = activity as SceneData
                (state1 as MutableState<SceneData>).value = selectedSceneData
                (ctxParam as MutableState<Boolean>).value = true
                (state2 as AIVideoStartEndActivity).setLoading(true)
            }
            11 -> { val selectedSceneData = activity as SceneData
                (state1 as MutableState<SceneData>).value = selectedSceneData
                (ctxParam as MutableState<Boolean>).value = true
                (state2 as AIVideoTextActivity).setLoading(true)
            }
            // Loading and the flag are cleared, and deleteUserInfo is started with
            // MainViewModelActions case 0. finish is called straight after that call returns,
            // without waiting on its callback.
            12 -> { activity as AccountSettingActivity
                activity.setLoading(false)
                (state1 as MutableState<Boolean>).value = false
                state2 as MainViewModel
                ctxParam as Context
                AiApi.deleteUserInfo(MainViewModelActions(state2, 0))
                activity.finish()
            }
            13 -> { (state1 as MutableState<Boolean>).value = false
                activity as m0.p_2<WorkDetail>
                // The ids are copied into new lists before the request, so clearing the source
                // list at the end does not touch what deleteWorks receives. typeState must hold a
                // non-null value, or the !! throws before anything is sent.
                val idList = activity.map { it.id }
                @Suppress("UNCHECKED_CAST")
                val typeState = ctxParam as MutableState<String?>
                state2 as MainViewModel
                AiApi.deleteWorks(
                    ArrayList(idList),
                    RechargeRequestAction(21, state2, typeState.value!!)
                )
                activity.clear()
            }
            14 -> { val callbacks = activity as a0.a1_2
                // Both the value comparison and the key check must pass for the two-coroutine
                // path. Otherwise one coroutine is launched and a completion callback is attached.
                if ((callbacks.c.g as State<*>).value == a0.b1_2.Expanded &&
                    (callbacks.c.d().a as Map<*, *>).containsKey(a0.b1_2.PartiallyExpanded)
                ) {
                    state2 as CoroutineScope
                    state2.launch(block = a0.T_2(state1 as y.c_2, null) as suspend CoroutineScope.() -> Unit)
                    state2.launch(block = a0.U_2(callbacks, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    state2 as CoroutineScope
                    // invokeOnCompletion runs BindConfirmCallback, wrapping the ctxParam function,
                    // once the job ends, whether it finished, failed or was cancelled.
                    state2.launch(block = a0.V_2(callbacks, null) as suspend CoroutineScope.() -> Unit)
                        .invokeOnCompletion(BindConfirmCallback(ctxParam as () -> Unit, 2))
                }
            }
            15 -> { val view = activity as a0.S_2
                view.e(
                    state2 as () -> Unit,
                    state1 as a0.l0_2,
                    ctxParam as o1.m_2
                )
            }
            16 -> { val view = activity as s1.o_2
                view.f(
                    state2 as () -> Unit,
                    state1 as s1.n_2,
                    ctxParam as o1.m_2
                )
            }
            else -> { (state2 as y.B_2).let {
                    // The floats in activity and state1 are compared with the stored a and b. Only
                    // when one differs are both stored, d and e rebuilt and the flags set, so
                    // repeating the same pair does nothing. For example, stored 4f and 1f with new
                    // 4f and 2f counts as a change.
                    val radiusChanged = (activity as Float) != it.a
                    val borderChanged = (state1 as Float) != it.b
                    if (radiusChanged || borderChanged) {
                        it.a = activity
                        it.b = state1
                        it.d = ctxParam as y.A_2
                        it.e = y.i0_2(ctxParam, y.y0_2.a, activity, state1, null)
                        it.i.b.value = true
                        it.f = false
                        it.g = true
                    }
                }
            }
        }
    }

    constructor(aiChatActivity: AIChatActivity, aiModel:AIModel, mutableIntstate: State<Int>, context: Context) : this(
        caseIndex = 2,
        arg0 = aiChatActivity,
        arg1 = aiModel,
        arg2 = mutableIntstate,
        arg3 = context
    )
    /**
     * caseIndex comes from the last parameter. The string state goes to arg3 and navigator to
     * arg2, so invoke reads them as ctxParam and state2.
     */
    constructor(
        baseActivity: BaseActivity,
        mutableBooleanstate:MutableState<Boolean>,
        mutableStringstate:MutableState<String?>,
        navigator:Any?,
        arg3:Int
    ) : this(
        caseIndex = arg3,
        arg0 = baseActivity,
        arg1 = mutableBooleanstate,
        arg2 = navigator,
        arg3 = mutableStringstate
    )

    /**
     * The middle parameters are swapped into the slots: mainViewModel lands in arg2 and any in
     * arg1, which invoke reads as state2 and state1.
     */
    constructor(host: Any?, mainViewModel: Any?, any: Any?, any2: Any?, init: Int) : this(
        caseIndex = init,
        arg0 = host,
        arg1 = any,
        arg2 = mainViewModel,
        arg3 = any2
    )

    constructor(
        it:AccountSettingActivity,
        mainViewModel:MainViewModel,
        context:Context,
        usestate:MutableState<Boolean>
    ) : this(
        caseIndex = 12,
        arg0 = it,
        arg1 = usestate,
        arg2 = mainViewModel,
        arg3 = context
    )
}

/*
 * Turns several screen click handlers into one no-argument function. Its seven untyped fields are
 * cast back to concrete types inside invoke, and mode chooses the branch. Each secondary
 * constructor fixes a mode and places its arguments into the shared fields in its own order, so
 * host holds a Context in modes 2 and 3 but the activity in mode 1. Modes 0, 1 and 2 first test a
 * numeric state and open a dialog when it is zero; otherwise they validate input and hand a
 * further lambda to a login or VIP check. Mode 3 launches a scene screen, and any other mode
 * rebinds a holder.
 */
package app.ui.callbacks

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.N0_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.g1
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoContinueActivity
import com.ql.recovery.bean.AIModel
import com.ql.recovery.bean.SceneData
import androidx.compose.runtime.s
import app.ui.ComposeHelper as AppSession
import app.ui.home.MainScreenHelper as MainScreens
import app.util.GsonHolder as JsonUtils
import app.util.CommonUtils as ViewUtils

/**
 * No-argument action, e.g. () -> Unit; [mode] selects the click handler.
 */
class ClickActionLambda(
    val host: Any?,
    val view: Any?,
    val data: Any?,
    val flagState: Any?,
    val valueState: Any?,
    val model: Any?,
    val mode : Int
) : () -> Any? {

    /**
     * Mode 1 layout: host is the activity, view the pending state, data the output state,
     * flagState the count, valueState the dialog flag and model the status state.
     */
    constructor(activity: AINumberCloneActivity, countState: g1, showDialog: MutableState<*>, pendingState: MutableState<*>, outputState: MutableState<*>, statusState: MutableState<*>) : this(activity, pendingState, outputState, countState, showDialog, statusState, 1)

    /**
     * Mode 3 layout: host is the Context and view the activity; sceneList goes to flagState and
     * position to model, while the SceneData stays in data.
     */
    constructor(activity: MainActivity, data: SceneData, context: Context, sceneList: m0.p_2<*>, showDialog: MutableState<*>, position: d0_2) : this(context, activity, data, sceneList, showDialog, position, 3)

    /**
     * Mode 2 layout: host is the Context, view the activity, data the pending state, flagState the
     * count, valueState the dialog flag and model the output state.
     */
    constructor(activity: VideoContinueActivity, countState: g1, showDialog: MutableState<*>, pendingState: MutableState<*>, outputState: MutableState<*>, context: Context) : this(context, activity, pendingState, countState, showDialog, outputState, 2)

    /**
     * Every branch returns Unit. The casts throw ClassCastException if a field holds a type other
     * than the one the chosen mode expects.
     */
    override fun invoke(): Any {
         when (mode) {
             0 -> {
                 // In mode 0 the keyboard is hidden before anything else, so it closes even when
                 // the dialog opens or the input is rejected.
                 val v = view as View
                 val context = host as Context
                 ViewUtils.hideKeyboard(context, v)
                 val countState = flagState as g1
                 // A count of 0 only opens the dialog by setting valueState to true; any other
                 // value, including a negative one, goes on to the input check.
                 if ((countState.value as Number).toInt() == 0) {
                     (valueState as MutableState<Boolean>).value = true
                 } else {
                     val activity = data as AIChatActivity
                     if (activity.inputText.isBlank()) {
                         ViewUtils.showToast(context, "请输入内容")
                     } else {
                         // The generation lambda, built from the activity, the AIModel, the same
                         // count state and the Context, is passed to checkLogin rather than called
                         // here, so checkLogin decides whether it runs.
                         activity.checkLogin(GenerateActionLambda(activity, model as AIModel, countState, context))
                     }
                 }
                 return Unit
             }
             1 -> {
                 val versionState = flagState as g1
                 // Mode 1 uses the same zero test, then requires a non-blank script before a
                 // non-blank voice name, so with both blank only the first toast appears.
                 if ((versionState.value as Number).toInt() == 0) {
                     (valueState as MutableState<Boolean>).value = true
                 } else {
                     val activity = host as AINumberCloneActivity
                     if ((activity.scriptText.value as String).isBlank()) {
                         MainScreens.showToast(activity, "请选输入文案")
                     } else if ((activity.voiceName.value as String).isBlank()) {
                         MainScreens.showToast(activity, "请选择音色")
                     } else {
                         // The three states are unpacked from model, view and data to match the
                         // mode 1 constructor order. They are passed on in pending, output, status
                         // order with mode 4.
                         val statusState = model as MutableState<*>
                         val pendingState = view as MutableState<*>
                         val outputState = data as MutableState<*>
                         activity.checkLogin(
                             GenerateActionLambda(
                                 activity,
                                 pendingState,
                                 outputState,
                                 statusState,
                                 4
                             )
                         )
                     }
                 }
                 return Unit
             }
             3 -> {
                 (valueState as MutableState<Boolean>).value = false
                 (view as MainActivity).setSceneLoading(false)
                 // Mode 3 clears the dialog flag and scene loading before branching, so both are
                 // reset even when classify matches neither compared value and no screen is
                 // launched.
                 val classify = (data as SceneData).classify
                 val sceneList = flagState as m0.p_2<*>
                 val position = model as d0_2
                 val context = host as Context
                 if (classify == "照片跳舞") {
                     val intent = Intent(context, AIDancingActivity::class.java)
                     // Both target screens get the scene list serialized to JSON with the shared
                     // Gson instance, plus the position, under the same two extra keys.
                     intent.putExtra("scene_list", JsonUtils.gson.toJson(sceneList))
                     intent.putExtra("scene_position", (position as N0_2).s())
                     context.startActivity(intent)
                 } else if (classify == "AI创意特效") {
                     val intent = Intent(context, AIPhotoEffectActivity::class.java)
                     intent.putExtra("scene_list", JsonUtils.gson.toJson(sceneList))
                     intent.putExtra("scene_position", (position as N0_2).s())
                     context.startActivity(intent)
                 }
                 return Unit
             }
             2 -> {
                 val countState = flagState as g1
                 if ((countState.value as Number).toInt() == 0) {
                     (valueState as MutableState<Boolean>).value = true
                 } else {
                     val activity = view as VideoContinueActivity
                     // A missing task_id extra shows an error and stops here, before tabKey is
                     // touched.
                     val taskId = activity.getIntent().getStringExtra("task_id")
                     if (taskId == null) {
                         activity.showError("当前任务无法续写视频")
                     } else {
                         // tabKey is set before checkVip decides whether the lambda runs.
                         AppSession.tabKey = "video_gen"
                         val pendingState = data as MutableState<*>
                         val outputState = model as MutableState<*>
                         val context = host as Context
                         // The VIP check receives the task id, both states, the Context and the
                         // activity, bundled with mode 7.
                         activity.checkVip(
                             E.o0_2(
                                 taskId,
                                 pendingState,
                                 outputState,
                                 context,
                                 activity,
                                 7
                             )
                         )
                     }
                 }
                 return Unit
             }
             else -> {
                 // rebinds the saveable holder; its entry is re-registered when registry or key changed
                 val holder = host as l0.a_2
                 val registry = data as l0.h_2
                 // The registry is compared by identity and the key by equality. For example, the
                 // same registry instance and equal key text leave changed false: a, d and e are
                 // still replaced, but the existing entry stays registered.
                 var changed = false
                 if (holder.b !== registry) {
                     holder.b = registry
                     changed = true
                 }
                 val key = flagState as String
                 if (holder.c != key) {
                     holder.c = key
                     changed = true
                 }
                 holder.a = view as l0.k_2
                 holder.d = valueState
                 holder.e = model as Array<Any?>
                 val entry = holder.f
                 // A null entry skips this block even when the registry or key changed.
                 if (entry != null && changed) {
                     entry.unregister()
                     holder.f = null
                     holder.a()
                 }
                 return Unit
             }
         }
    }
}

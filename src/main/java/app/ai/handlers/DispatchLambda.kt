/*
 * Implements one function object that many UI callbacks share. An integer kind, fixed at
 * construction, picks one of twenty-two branches in invoke. The four untyped slots carry whatever
 * values that branch casts them back to. The typed constructors fill kind and the slots for
 * particular screens, while the general constructor lets a caller pass any kind with its slots
 * directly. Branches cover animation frame steps, result handlers that clear loading and write
 * Compose state, lazy list and grid builders, teenager-mode password checks, text input session
 * setup and layout measurement. Each kind must be paired with the slot layout its branch expects,
 * or a cast fails at runtime.
 */
package app.ai.handlers

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import K.a
import K.b
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.exoplayer.ExoPlayer
import app.ui.callbacks.ActivityItemContent
import app.ui.callbacks.NavActionLambda
import app.ui.callbacks.ResourceSelectorLambda
import com.dallezo.yixiao.aimagictools.ui.activity.AIAnchorActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINovelActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoStartEndActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AccountSettingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MyRecordingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.NanoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.PasswordActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TeenagerCloseActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TeenagerOpenActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseViewModel
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.ChatMessage
import com.ql.recovery.bean.KieConfigData
import com.ql.recovery.bean.SceneData
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import app.ui.lambda.playUrl
import modes.AITaskType
import common.VideoFunctionType
import app.util.CommonUtils
import app.util.GsonHolder
import y.a
import y.b
import y.c
import y.d
import y.e
import y.f
import y.g
import y.h
import y.i
import E.a
import R.b
import R.d
import R.e
import R.v
import R.w
import c1.a
import c1.b
import K0.a
import K0.b
import K0.c
import K0.R
import K0.h
import e0.a
import e0.c

/**
 * Single-argument lambda shared by many call sites; [kind] selects which body runs
 * and [first]..[fourth] hold the values each body captured.
 */
class DispatchLambda : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Read once per invoke call. Values 0 to 20 each have their own branch, and any other value,
     * such as the 21 set by the timing constructor, falls into the else branch.
     */
    @JvmField
    val kind: Int

    /**
     * The slots are untyped so that one class can serve every branch. Their meaning is set per
     * kind, so the same slot holds a Context in one branch and a state object in another.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    constructor(
        context: Context,
        durationState: MutableIntState,
        loadingState: MutableState<*>,
        extraState: MutableState<*>,
        activity: AIVideoActivity,
        list: List<*>
    ) : super(1) {
        // Kinds 8, 10 and 12 share one layout: first is the activity, second the mutable label
        // list, third the loading state and fourth the duration state. The context and extraState
        // parameters are accepted but not stored.
        this.kind = 8
        val taskType = AITaskType.TextToImage
        this.first = activity
        this.second = list
        this.third = loadingState
        this.fourth = durationState
    }

    constructor(
        context: Context,
        durationState: MutableIntState,
        loadingState: MutableState<*>,
        extraState: MutableState<*>,
        activity: AIVideoMultipleActivity,
        list: List<*>
    ) : super(1) {
        // Same slot layout as kind 8, so branch 10 calls setLoading on the multiple-video activity
        // instead.
        this.kind = 10
        val taskType = AITaskType.TextToImage
        this.first = activity
        this.second = list
        this.third = loadingState
        this.fourth = durationState
    }

    constructor(
        context: Context,
        durationState: MutableIntState,
        loadingState: MutableState<*>,
        extraState: MutableState<*>,
        activity: AIVideoStartEndActivity,
        list: List<*>
    ) : super(1) {
        // Same slot layout as kind 8, so branch 12 calls setLoading on the start-end video
        // activity.
        this.kind = 12
        val taskType = AITaskType.TextToImage
        this.first = activity
        this.second = list
        this.third = loadingState
        this.fourth = durationState
    }

    constructor(
        timeState: MutableState<*>,
        animationGroup: y.E_2,
        durationScale: Ref.FloatRef,
        scope: CoroutineScope
    ) : super(1) {
        // Slot order differs from parameter order: the float ref goes to first and the state to
        // second, which is how the else branch reads them.
        this.kind = 21
        this.second = timeState
        this.third = animationGroup
        this.first = durationScale
        this.fourth = scope
    }

    constructor(
        model: MainViewModel,
        context: Context,
        activity: PasswordActivity,
        inputState: MutableState<*>,
        previousState: MutableState<*>
    ) : super(1) {
        // Branch 17 reads first as the Context, second as the activity to finish, third as the
        // text being typed and fourth as the earlier entry. The model parameter is not stored.
        this.kind = 17
        this.first = context
        this.second = activity
        this.third = inputState
        this.fourth = previousState
    }

    /**
     * Serves every kind without a typed constructor, such as 1 to 7, 9, 11 and 13 to 20. The
     * caller must order the slots exactly as the branch for that kind casts them.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) : super(1) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(
        previousValue: Ref.FloatRef,
        scrollScope: E.Z0_2,
        velocity: Ref.FloatRef,
        source: E.p_2
    ) : super(1) {
        // The velocity ref is stored in second and the scroll target in third, the reverse of the
        // parameter order. Branch 0 relies on this layout.
        this.kind = 0
        this.first = previousValue
        this.third = scrollScope
        this.second = velocity
        this.fourth = source
    }

    /**
     * Each branch casts p1 and the slots to its own types. Every branch returns Unit except 18,
     * which returns the result of R.w_2().
     */
    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                // On each frame, sends the change since the last frame to the target in third and
                // records the current value and velocity. When the target used noticeably less
                // than it was given, it calls a() on the scope.
                val animationScope = p1 as y.j_2
                val floatValue = ((animationScope.e as MutableState<*>).value as Number).toFloat()
                val previousValue = this.first as Ref.FloatRef
                // Example: previous 10 and current 25 give delta 15. If the target returns 14.8,
                // the gap of 0.2 is under 0.5 and nothing more happens; a return of 12 leaves a
                // gap of 3, which calls animationScope.a().
                val delta = floatValue - previousValue.element
                val consumed = (this.third as E.Z0_2).a(delta)
                // The state is read again rather than reusing floatValue, so previous matches the
                // state as it stands after the call above.
                previousValue.element = ((animationScope.e as MutableState<*>).value as Number).toFloat()
                val velocityValue = (animationScope.a.b.invoke(animationScope.f) as Number).toFloat()
                (this.second as Ref.FloatRef).element = velocityValue
                if (abs(delta - consumed) > 0.5f) {
                    animationScope.a()
                }
                Unit
            }

            1 -> {
                // If E.j0_2.a accepts the delta, nothing is sent and only the fourth-slot
                // predicate runs. Otherwise the delta goes through second with the target in
                // third, and a remainder that E.j0_2.a rejects calls a() and returns early without
                // advancing previous.
                val animationScope = p1 as y.j_2
                val floatValue = ((animationScope.e as MutableState<*>).value as Number).toFloat()
                val previousValue = this.first as Ref.FloatRef
                val delta = floatValue - previousValue.element
                if (!E.j0_2.a(delta)) {
                    val target = this.third as E.b1_2
                    if (!E.j0_2.a(delta - (this.second as E.w0_2).a(target, delta))) {
                        animationScope.a()
                        return Unit
                    }
                    // Reached only after the remainder check, so previous advances by the whole
                    // delta, not by the part that was used.
                    previousValue.element += delta
                }
                // The fourth slot is called with the accumulated value and must return a Boolean;
                // true calls a() on the scope.
                if ((this.fourth as E.o0_2).invoke(previousValue.element) as Boolean) {
                    animationScope.a()
                }
                Unit
            }

            2 -> {
                // Loading is cleared in both the slot state and the activity before the result is
                // examined. A null result shows an error; a non-null one is stored in third and
                // sets the flag in fourth to true.
                val str = p1 as String?
                val loadingState = this.second as MutableState<Any?>
                loadingState.value = false
                val activity = this.first as AIAnchorActivity
                activity.setLoading(false)
                if (str == null) {
                    activity.showError("合成失败")
                } else {
                    (this.third as MutableState<Any?>).value = str
                    (this.fourth as MutableState<Any?>).value = true
                    // Loading is turned back on only after a success; on failure it stays off.
                    activity.setLoading(true)
                }
                Unit
            }

            3 -> {
                // The hud is dismissed first on both paths. When t4.i_2.B0(url) returns true an
                // error is shown; otherwise the message's createdAt goes into the long state in
                // fourth before the ExoPlayer in third plays the url.
                val url = p1 as String
                val activity = this.first as AIChatActivity
                activity.dismissHud()
                if (t4.i_2.B0(url)) {
                    activity.showError("合成语音失败")
                } else {
                    val createdAt = (this.second as ChatMessage).createdAt
                    (this.fourth as MutableLongState).longValue = createdAt
                    (this.third as ExoPlayer).playUrl(url)
                }
                Unit
            }

            4 -> {
                // Builds one grid cell per selected image. The count is read once when the grid
                // scope runs, and ActivityItemContent with selector 0 receives the activity, the
                // host activity and both launchers.
                val gridScope = p1 as LazyGridScope
                val activity = this.first as AIImageActivity
                val size = activity.selectedImages.size
                val hostActivity = this.second as Activity
                val launcher = this.third as d.h_2
                val launcher2 = this.fourth as d.h_2
                val itemContent = ActivityItemContent(activity, hostActivity, launcher, launcher2, 0)
                L.t.d(gridScope, size, k0.d_2(-303680178, itemContent, true))
                Unit
            }

            5 -> {
                // Loading is cleared in the state and the activity before the text is stored in
                // fourth and handed to the callback in second.
                val value = p1 as String
                val loadingState = this.third as MutableState<Any?>
                loadingState.value = false
                (this.first as AINovelActivity).setLoading(false)
                (this.fourth as MutableState<Any?>).value = value
                (this.second as (Any?) -> Any?).invoke(value)
                Unit
            }

            6 -> {
                // Opens the task loading screen with the path from p1, the prompt from second and
                // the template id from third. task_id is an empty string, and the kie config and
                // provider extras are added only when fourth holds a SceneData.
                val path = p1 as String
                val context = this.first as AIPhotoEffectActivity
                val sceneData = this.fourth as SceneData?
                sceneData?.provider
                val intent = Intent(context, TaskLoadingActivity::class.java)
                intent.putExtra("prompt", this.second as String?)
                intent.putExtra("template_id", this.third as String?)
                intent.putExtra("image_path", path)
                intent.putExtra("task_id", "")
                intent.putExtra("task_type", "ImageToVideoEffect")
                val videoFunctionType = VideoFunctionType.BananaImage2Image
                intent.putExtra("func_type", "template2video")
                if (sceneData != null) {
                    val kieConfigData: KieConfigData? = sceneData.kieConfig
                    intent.putExtra("kieConfig", GsonHolder.GSON.toJson(kieConfigData))
                    val providerStr = sceneData.provider
                    // A null provider falls back to a fixed default string, so the provider extra
                    // is always present whenever sceneData is not null.
                    intent.putExtra("provider", providerStr ?: "vidu")
                }
                context.startActivity(intent)
                Unit
            }

            7 -> {
                // Each callback receives the value read back from its state after the write, so it
                // gets exactly what the state now holds. The photo is pushed before the prompt.
                val sceneData = p1 as SceneData
                sceneData.toString()
                val photoUrl = sceneData.photoUrl
                val photoState = this.third as MutableState<Any?>
                photoState.value = photoUrl
                val photoValue = photoState.value
                (this.first as (Any?) -> Any?).invoke(photoValue)
                val prompt = sceneData.prompt
                val promptState = this.fourth as MutableState<Any?>
                promptState.value = prompt
                val promptValue = promptState.value as String?
                (this.second as (Any?) -> Any?).invoke(promptValue)
                Unit
            }

            8 -> {
                // Handles the duration choice. The seconds value goes into the int state and is
                // also written as the label at index 0 of the list, so that list must be mutable
                // and non-empty. Example: p1 = 10 sets the state to 10 and the label text ends in
                // 10秒.
                val intValue = (p1 as Number).toInt()
                val loadingState = this.third as MutableState<Any?>
                loadingState.value = false
                (this.first as AIVideoActivity).setLoading(false)
                val durationState = this.fourth as MutableIntState
                durationState.intValue = intValue
                (this.second as MutableList<Any?>)[0] = "视频时长：${durationState.intValue}秒"
                val taskType = AITaskType.TextToImage
                val taskType2 = AITaskType.TextToImage
                Unit
            }

            9 -> {
                val sceneData = p1 as SceneData
                // Replaces the photo list with the scene's reference photos. The list is cleared
                // first, so a null referPhoto leaves it empty and skips the third-slot call. The
                // prompt is always stored and passed on, even when null.
                val photos = this.first as m0.p_2<Any?>
                photos.clear()
                val referPhoto = sceneData.referPhoto
                if (referPhoto != null) {
                    photos.addAll(referPhoto)
                    (this.third as F0.h_2).invoke(referPhoto)
                }
                val prompt = sceneData.prompt
                (this.fourth as MutableState<Any?>).value = prompt
                (this.second as (Any?) -> Any?).invoke(sceneData.prompt)
                Unit
            }

            10 -> {
                // Same steps as kind 8, but clears loading on the multiple-video activity.
                val intValue = (p1 as Number).toInt()
                val loadingState = this.third as MutableState<Any?>
                loadingState.value = false
                (this.first as AIVideoMultipleActivity).setLoading(false)
                val durationState = this.fourth as MutableIntState
                durationState.intValue = intValue
                (this.second as MutableList<Any?>)[0] = "视频时长：${durationState.intValue}秒"
                val taskType = AITaskType.TextToImage
                val taskType2 = AITaskType.TextToImage
                Unit
            }

            11 -> {
                // Same as kind 9, except the third slot is called as a plain function type rather
                // than through F0.h_2.
                val sceneData = p1 as SceneData
                val photos = this.first as m0.p_2<Any?>
                photos.clear()
                val referPhoto = sceneData.referPhoto
                if (referPhoto != null) {
                    photos.addAll(referPhoto)
                    (this.third as (Any?) -> Any?).invoke(referPhoto)
                }
                val prompt = sceneData.prompt
                (this.fourth as MutableState<Any?>).value = prompt
                (this.second as (Any?) -> Any?).invoke(sceneData.prompt)
                Unit
            }

            12 -> {
                // Same steps as kind 8, for the start-end video activity.
                val intValue = (p1 as Number).toInt()
                val loadingState = this.third as MutableState<Any?>
                loadingState.value = false
                (this.first as AIVideoStartEndActivity).setLoading(false)
                val durationState = this.fourth as MutableIntState
                durationState.intValue = intValue
                (this.second as MutableList<Any?>)[0] = "视频时长：${durationState.intValue}秒"
                val taskType = AITaskType.TextToImage
                val taskType2 = AITaskType.TextToImage
                Unit
            }

            13 -> {
                // Adds one item per entry in the state's current list, with keys from
                // ResourceSelectorLambda and the content type from
                // NavActionLambda.ACTION_INSTANCE_8. The scope is cast to K.i_2, and the interval
                // is registered through its b.a with the count.
                val listScope = p1 as LazyListScope
                val accountsState = this.first as State<*>
                val size = (accountsState.value as List<*>).size
                val contentType = NavActionLambda.ACTION_INSTANCE_8
                val keyLambda = ResourceSelectorLambda(accountsState, 0)
                val activity = this.second as AccountSettingActivity
                val firstState = this.third as MutableState<*>
                val secondState = this.fourth as MutableState<*>
                val itemContent = ActivityItemContent(activity, accountsState, firstState, secondState, 3)
                val content = k0.d_2(487953263, itemContent, true)
                val intervalContent = listScope as K.i_2
                val interval = K.f_2(contentType as (Int) -> Any, keyLambda, content)
                intervalContent.b.a(size, interval)
                Unit
            }

            14 -> {
                val listScope = p1 as LazyListScope
                // Adds one row per recording. Each row gets the player and the playing state
                // through ActivityItemContent with selector 4.
                val recordings = this.first as List<*>
                val size = recordings.size
                val player = this.fourth as ExoPlayer
                val activity = this.second as MyRecordingActivity
                val playingState = this.third as MutableState<*>
                val itemContent = ActivityItemContent(recordings, activity, playingState, player, 4)
                K.v_2.a(listScope, size, null, k0.d_2(-1892063400, itemContent, true), 6)
                Unit
            }

            15 -> {
                // Adds one cell per item. ActivityItemContent with selector 5 takes the selected
                // list before the full list.
                val gridScope = p1 as LazyGridScope
                val items = this.first as List<*>
                val size = items.size
                val selectedItems = this.third as List<*>
                val activity = this.second as NanoActivity
                val context = this.fourth as Context
                val itemContent = ActivityItemContent(activity, selectedItems, items, context, 5)
                L.t.d(gridScope, size, k0.d_2(2072687173, itemContent, true))
                Unit
            }

            16 -> {
                // Checks a 4-digit password to turn teenager mode off, and ignores input of any
                // other length. The model's gridColumns int state holds the remaining attempts.
                val pwd = p1 as String
                if (pwd.length == 4) {
                    val mainViewModel = this.first as MainViewModel
                    // A stored time of 0 means no lockout has been recorded.
                    val lastErrorTime = BaseViewModel.getKv().getLong("last_pwd_error_time", 0L)
                    val attemptsState = mainViewModel.gridColumns
                    val context = this.second as Context
                    // The lockout lasts 300000 ms. With an error time t, input at t + 200000 is
                    // refused and sets attempts to 0, while input at t + 300001 is checked again.
                    if (lastErrorTime == 0L || System.currentTimeMillis() - lastErrorTime > 300000L) {
                        if ((this.third as String?) != pwd) {
                            CommonUtils.showToast(context, "密码错误，请重试")
                            // Attempts never drop below 0. Example: from 5, the fifth wrong entry
                            // reaches 0 and saves the time. After that lockout expires, one wrong
                            // entry with the count still at 0 saves a new time at once.
                            if (attemptsState.intValue > 0) {
                                attemptsState.intValue = attemptsState.intValue - 1
                            }
                            if (attemptsState.intValue == 0) {
                                BaseViewModel.getKv().encode("last_pwd_error_time", System.currentTimeMillis())
                            }
                        } else {
                            // On a match, the close screen opens, this activity finishes, attempts
                            // reset to 5 and the saved password is cleared with null.
                            val intent = Intent(context, TeenagerCloseActivity::class.java)
                            val activity = this.fourth as PasswordActivity
                            activity.startActivity(intent)
                            activity.finish()
                            attemptsState.intValue = 5
                            mainViewModel.saveTeenagerPwd(null)
                        }
                    } else {
                        attemptsState.intValue = 0
                        CommonUtils.showToast(context, "已锁定，请5分钟后尝试")
                    }
                }
                Unit
            }

            17 -> {
                // The typed text is stored in third. Once it has 4 characters it is compared with
                // the earlier entry in fourth: a match saves it and opens the next screen, while a
                // mismatch only shows a toast and leaves both states unchanged.
                val pwd = p1 as String
                val inputState = this.third as MutableState<Any?>
                inputState.value = pwd
                if ((inputState.value as String).length == 4) {
                    // A null earlier entry never equals the 4-character input, so it always takes
                    // the mismatch path.
                    val matches = ((this.fourth as MutableState<*>).value as String?) == (inputState.value as String?)
                    val context = this.first as Context
                    if (matches) {
                        MainViewModel.saveTeenagerPwd(pwd)
                        val intent = Intent(context, TeenagerOpenActivity::class.java)
                        val activity = this.second as PasswordActivity
                        activity.startActivity(intent)
                        activity.finish()
                    } else {
                        CommonUtils.showToast(context, "两次密码输入不一致，请重新输入")
                    }
                }
                Unit
            }

            18 -> {
                // p1 is ignored. When textFieldState.b() is true, a session is started with the
                // options in third and fourth and an edit callback built from the state's
                // processor and holder.
                val textFieldState = this.first as R.c0_2
                if (textFieldState.b()) {
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val processor = textFieldState.d
                    val stateHolder = textFieldState.v
                    // The callback is given sessionRef while it is still empty. It shares that
                    // ref, so it sees the session once the ref is filled after c1.A_2 is built.
                    val onEditCommand = E.i_2(processor, stateHolder, sessionRef, 16)
                    val inputService = this.second as c1.x_2
                    val platformService = inputService.a
                    platformService.b(this.third as c1.w_2, this.fourth as c1.k_2, onEditCommand, textFieldState.w)
                    val session = c1.A_2(inputService, platformService)
                    // The new session is stored both in the service's reference and in the state's
                    // e field.
                    inputService.b.set(session)
                    sessionRef.element = session
                    textFieldState.e = session
                }
                // The result of R.w_2() is returned whether or not a session was started.
                R.w_2()
            }

            19 -> {
                // Stores the node's bounds in first and second. It also stores a container's
                // bounds from two parents up, and when any parent or container step is null, third
                // and fourth keep their previous values.
                val coordinates = p1 as K0.u_2
                val bounds = K0.e0_2.e(coordinates)
                (this.first as MutableFloatState).floatValue = bounds.a
                (this.second as MutableFloatState).floatValue = bounds.b
                val parent = coordinates.R()
                val grandParent = parent?.R()
                val container = grandParent?.h()
                if (container != null) {
                    val containerBounds = K0.e0_2.e(container)
                    (this.third as MutableFloatState).floatValue = containerBounds.c
                    (this.fourth as MutableFloatState).floatValue = containerBounds.b
                }
                Unit
            }

            20 -> {
                // Calls y.d_2.q before the check. A value that animatable.a changes is written to
                // both holders, the optional callback runs, a() is called and the ref in fourth is
                // set; an unchanged value only runs the callback.
                val animationScope = p1 as y.j_2
                val animatable = this.first as y.c_2
                y.d_2.q(animationScope, animatable.c)
                val scopeState = animationScope.e as MutableState<*>
                val clampedValue = animatable.a(scopeState.value)
                val unchanged = clampedValue == scopeState.value
                val block = this.third as ((Any?) -> Any?)?
                if (!unchanged) {
                    (animatable.c.b as MutableState<Any?>).value = clampedValue
                    ((this.second as y.l_2).b as MutableState<Any?>).value = clampedValue
                    block?.invoke(animatable)
                    animationScope.a()
                    (this.fourth as Ref.BooleanRef).element = true
                } else if (block != null) {
                    block.invoke(animatable)
                }
                Unit
            }

            else -> {
                // Steps a group of animations for one frame. Play time comes from the State held
                // in second when present, otherwise from the frame time in p1.
                val frameTime = (p1 as Number).toLong()
                val timeState = (this.second as MutableState<*>).value as State<*>?
                val playTime = if (timeState != null) (timeState.value as Number).toLong() else frameTime
                val animationGroup = this.third as y.E_2
                val startTime = animationGroup.c
                val animations = animationGroup.a
                val scope = this.fourth as CoroutineScope
                val durationScale = this.first as Ref.FloatRef
                // Restart timing when not started yet or when the duration scale changed
                if (startTime == Long.MIN_VALUE || durationScale.element != y.d_2.m(scope.coroutineContext)) {
                    // Setting g on every animation makes each one record a fresh start offset on
                    // its next step. Long.MIN_VALUE marks a group that has not started.
                    animationGroup.c = frameTime
                    val items = animations.a
                    val count = animations.c
                    for (i in 0 until count) {
                        (items[i] as y.B_2).g = true
                    }
                    durationScale.element = y.d_2.m(scope.coroutineContext)
                }
                val scale = durationScale.element
                if (scale == 0.0f) {
                    // Animations are disabled: jump straight to the target values
                    val items = animations.a
                    val count = animations.c
                    for (i in 0 until count) {
                        val animation = items[i] as y.B_2
                        val target = animation.e.c
                        (animation.c as MutableState<Any?>).value = target
                        // Setting g means a later step with a nonzero scale rebases this animation
                        // from a fresh offset.
                        animation.g = true
                    }
                } else {
                    // Example: start 1000, play time 1600 and scale 2.0 give 300; a scale of 0.5
                    // would give 1200.
                    val scaledPlayTime = ((playTime - animationGroup.c) / scale).toLong()
                    val items = animations.a
                    val count = animations.c
                    var allFinished = true
                    for (i in 0 until count) {
                        val animation = items[i] as y.B_2
                        // Animations whose f is already true are not stepped, so their value state
                        // stays as last written.
                        if (!animation.f) {
                            val runningState = animation.i.b
                            (runningState as MutableState<Any?>).value = false
                            if (animation.g) {
                                animation.g = false
                                animation.h = scaledPlayTime
                            }
                            // Example: h set to 300 on the first step and a later scaledPlayTime
                            // of 450 give elapsed 150. That is passed to e.f for the value and to
                            // e.e for the new f.
                            val elapsed = scaledPlayTime - animation.h
                            val value = animation.e.f(elapsed)
                            (animation.c as MutableState<Any?>).value = value
                            animation.f = animation.e.e(elapsed)
                        }
                        if (!animation.f) {
                            allFinished = false
                        }
                    }
                    (animationGroup.d as MutableState<Any?>).value = !allFinished
                }
                Unit
            }
        }
    }
}

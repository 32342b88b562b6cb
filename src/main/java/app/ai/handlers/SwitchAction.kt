/*
 * Bundles many unrelated callbacks into one Function0 whose integer mode picks the branch that
 * invoke runs. Three untyped slots, switchValue, argument and extra, are cast to whatever that
 * branch needs. Callers such as LayoutSyncCoroutine build an instance and pass it on as a plain
 * function, so the slot types must match the chosen mode or invoke throws ClassCastException.
 * Branches cover viewport bring-into-view bookkeeping, list providers, listener cleanup, screen
 * actions, payments, sheet moves and a composer state swap. Slots are read on each call, so state
 * values are taken at invoke time.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")
package app.ai.handlers

import actions.BoundsProvider
import actions.ConfirmAction
import actions.GenerateAction
import app.ui.callbacks.NumberActivityAction
import actions.PermissionGrantedAction
import app.ui.callbacks.PickImageLauncherCallback
import app.ui.callbacks.RecordingResultCallback
import app.ui.callbacks.VideoDownloadJob
import app.ui.callbacks.VideoUploadLambda
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.AbstractComposeView
import androidx.media3.exoplayer.ExoPlayer
import animation.AnimatedValue
import app.aitools.AiApi
import api.PayCallback
import changes.ChangeRecord
import checks.Checks
import com.alipay.sdk.app.PayTask
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageFixActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity as AINumberTaskActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AccountSettingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.GuideActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MyRecordingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.NanoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.Recording
import com.ql.recovery.bean.WorkDetail
import content.IndexedContent
import geometry.Bounds
import app.ui.ComposeHelper
import keymap.RangeKeyIndexMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import d.ActivityLauncher
import layout.NodeCoordinates
import lazylist.ItemContent
import lazylist.ItemScope
import lazylist.ListItemProvider
import lazylist.ListState
import api.PayCallback as PaymentListener
import platform.AttachListener
import platform.ContainerListener
import platform.LinkOpener
import app.ui.lambda.playUrl
import ranges.IndexRange
import responder.ResponderNode
import sheet.SheetCompletion
import sheet.SheetController
import sheet.SheetExpand
import sheet.SheetHide
import sheet.SheetPosition
import state.MutableSceneList
import text.AnnotatedRange
import text.LinkTarget
import text.UrlLink
import textui.PressEffect
import units.SizeUtils
import app.ui.home.ResultUtils
import views.InteractionTracker
import views.ViewHolders
import kotlin.coroutines.resume
import androidx.compose.runtime.F
import androidx.compose.runtime.invokeMovableContent
import androidx.compose.runtime.L
import androidx.compose.runtime.pendingStart
import androidx.compose.runtime.n
import androidx.compose.runtime.s
import androidx.compose.runtime.u
import animation.currentValue
import geometry.translate
import lazylist.rangeHolder
import platform.open
import sheet.dragState

/** A set of small actions sharing one class; [mode] picks the one that runs. */
class SwitchAction : Function0<Any?> {
    /**
     * Fixed by the constructor; any value outside 0 to 25 falls through to the else branch.
     */
    val mode: Int
    /**
     * Typed Any? and cast only inside invoke, so a wrong type surfaces only when the action runs.
     */
    val switchValue: Any?
    val argument: Any?
    val extra: Any?
    private var movableContent: androidx.compose.runtime.b0_2? = null

    /**
     * Sets mode 26 and is the only constructor that stores movable content, which the else branch
     * dereferences with a non-null assertion.
     */
    constructor(
        composer: androidx.compose.runtime.p_2,
        changes: ChangeRecord,
        scope: androidx.compose.runtime.D0_2,
        reference: androidx.compose.runtime.b0_2
    ) {
        mode = 26
        switchValue = composer
        argument = changes
        extra = scope
        movableContent = reference
    }

    /**
     * Typed entry for mode 14: the activity, the string handed to the download job and the
     * callback that takes a string.
     */
    constructor(receiver: VideoResultActivity, text: String, callback: Function1<Any?, Any?>) {
        mode = 14
        switchValue = receiver
        argument = text
        extra = callback
    }

    /**
     * Generic entry for every other mode; the caller must pass objects matching that mode's casts.
     */
    constructor(receiver: Any?, callback: Any?, holder: Any?, mode: Int) {
        this.mode = mode
        switchValue = receiver
        argument = callback
        extra = holder
    }

    /**
     * Modes 1, 2, 4, 18 and 25 and the else branch return a computed value; every other branch
     * returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                // Mode 0 resumes pending bring-into-view requests that now fit in the viewport,
                // then refreshes the scroll delta.
                val node = switchValue as ViewportNode
                val queue = node.requests
                // Requests are taken from the end of the queue, and the loop stops at the first
                // whose bounds do not fit, so the ones before it stay suspended. A request whose
                // bounds provider returns null counts as satisfied and is resumed.
                while (true) {
                    val vector = queue.items
                    val size = vector.size
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val bounds = (vector.content[size - 1] as ViewRequest).bounds.invoke() as Bounds?
                    if (bounds != null && !node.fitsInside(bounds, node.viewportSize)) {
                        break
                    }
                    val items = queue.items
                    (items.removeAt(items.size - 1) as ViewRequest).continuation.resume(Unit)
                }
                // Once the tracked child fits inside the viewport, tracking ends so later passes
                // stop scrolling toward it.
                if (node.trackingChild) {
                    val child = node.currentChildBounds()
                    if (child != null && node.fitsInside(child, node.viewportSize)) {
                        node.trackingChild = false
                    }
                }
                // Writing the recomputed delta to the tracker gives the running animation the
                // remaining distance, in the same way LayoutSyncCoroutine seeds it at the start.
                val delta = ViewportNode.scrollDelta(node, extra as ScrollSpec)
                (argument as AnimationTracker).value = delta
                Unit
            }
            1 -> {
                // Mode 1 pairs the current item content with the list's index range in a key map
                // and returns a new provider on every call; nothing is cached.
                val itemContent = (switchValue as androidx.compose.runtime.G_2<*>).value as ItemContent
                val state = argument as ListState
                val range = state.rangeHolder.rangeState.value as IndexRange
                val keyMap = RangeKeyIndexMap(range, itemContent)
                ListItemProvider(state, itemContent, extra as ItemScope, keyMap)
            }
            2 -> {
                // Both states and the index lambda are read on each call, so the returned content
                // reflects their latest values.
                val itemContent = (switchValue as MutableState<*>).value as Function3<*, *, *, *>
                val onChange = (argument as MutableState<*>).value as Function1<*, *>
                val index = ((extra as () -> Any?).invoke() as Number).toInt()
                IndexedContent(itemContent, onChange, index)
            }
            3 -> {
                // Mode 3 detaches both listeners from the compose view; the container listener is
                // removed through the view's holder, not from the view directly.
                val view: View = switchValue as AbstractComposeView
                view.removeOnAttachStateChangeListener(argument as AttachListener)
                val listener = extra as ContainerListener
                ViewHolders.listenerHolder(view).listeners.remove(listener)
                Unit
            }
            4 -> {
                // Mode 4 returns the responder's local bounds shifted by the negated viewport
                // offset, or null when there are no local bounds.
                val coordinates = argument as NodeCoordinates
                val provider = extra as BoundsProvider
                val responder = switchValue as ResponderNode
                val local = ResponderNode.localBounds(responder, coordinates, provider)
                var result: Bounds? = null
                if (local != null) {
                    val viewport = responder.viewport
                    // A zero packed viewport size means the parents have not been placed, and that
                    // case is reported through Checks.fail instead of computing an offset.
                    if (SizeUtils.equal(viewport.viewportSize, 0L)) {
                        Checks.fail("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping both sign bits negates the packed x/y offset.
                    result = local.translate(viewport.offsetFor(local, viewport.viewportSize) xor -0x7FFFFFFF80000000L)
                }
                result
            }
            // Mode 5 clears the flag and the loading indicator before running the confirm action.
            5 -> {
                (extra as MutableState<Boolean>).value = false
                (switchValue as AIImageFixActivity).setLoading(false)
                (argument as ConfirmAction).invoke()
                Unit
            }
            6 -> {
                // Mode 6 toggles playback from the flag: true stops the player, false plays the
                // activity's current audio URL. The flag itself is not changed here.
                val playing = (extra as MutableState<Boolean>).value
                val player = switchValue as ExoPlayer
                if (playing) {
                    player.stop()
                } else {
                    player.playUrl((argument as AINumberActivity).audioUrl.value)
                }
                Unit
            }
            7 -> {
                // A zero state value only sets the flag; any other value sets the tab key first
                // and then starts generation with an upload callback.
                if (((argument as State<*>).value as Number).toInt() == 0) {
                    (extra as MutableState<Boolean>).value = true
                } else {
                    ComposeHelper.tabKey = "video_gen"
                    val activity = switchValue as AINumberActivity
                    activity.startGenerate(VideoUploadLambda(activity, activity, argument, 1))
                }
                Unit
            }
            8 -> {
                // Mode 8 launches the generate action through the activity, passing the state
                // itself so its value is read when the action runs.
                val activity = switchValue as AINumberActivity
                val context = argument as Context
                val action = GenerateAction(activity, context, extra as State<*>, 1)
                activity.launch(block = action)
                Unit
            }
            // Mode 9 turns one flag off, the other on, and switches loading on.
            9 -> {
                (argument as MutableState<Boolean>).value = false
                (extra as MutableState<Boolean>).value = true
                (switchValue as AINumberRecordingActivity).setLoading(true)
                Unit
            }
            10 -> {
                val activity = switchValue as AINumberTaskActivity
                // Mode 10 asks for media permission with a localized hint; the callback holds both
                // launchers so it can use either one after the answer.
                val tips = activity.getString(R.string.ai_image_multi_tips)
                ComposeHelper.requestMediaPermission(
                    activity,
                    tips,
                    PickImageLauncherCallback(argument as ActivityLauncher<Intent>, extra as ActivityLauncher<Array<String>>, 2)
                )
                Unit
            }
            // Mode 11 clears the flag, clears login state in the view model, then closes the
            // settings screen.
            11 -> {
                (extra as MutableState<Boolean>).value = false
                (switchValue as MainViewModel).clearLoginState()
                (argument as AccountSettingActivity).finish()
                Unit
            }
            12 -> {
                (extra as MutableState<Boolean>).value = false
                val activity = switchValue as MyRecordingActivity
                activity.setLoading(false)
                // The delete call takes a list, so the single recording id is wrapped in a
                // one-element list; the result goes to a callback bound to the same activity.
                val ids = arrayListOf((argument as Recording).id)
                AiApi.deleteWorks(ids, RecordingResultCallback(activity, 1))
                Unit
            }
            13 -> {
                (extra as MutableState<Boolean>).value = false
                // Mode 13 clears the flag, ends loading and copies the string into the prompt
                // state.
                val activity = switchValue as NanoActivity
                activity.setLoading(false)
                activity.promptText.value = argument as String
                Unit
            }
            14 -> {
                val activity = switchValue as VideoResultActivity
                // The job receives the activity, the string and the callback, and runs through the
                // activity's IO launcher.
                activity.launchIo(VideoDownloadJob(activity, argument as String, extra as (String) -> Unit)::invoke)
                Unit
            }
            15 -> {
                val effect = PressEffect(argument as MutableState<*>, extra as InteractionTracker, null)
                (switchValue as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED, block = effect)
                Unit
            }
            16 -> {
                // Only URL links are opened; any other link target does nothing.
                val link = (argument as AnnotatedRange).item as LinkTarget
                val opener = extra as LinkOpener
                if (link is UrlLink) {
                    try {
                        opener.open(link.url)
                    } catch (e: IllegalArgumentException) {
                        // A URL that cannot be opened is ignored.
                    }
                }
                Unit
            }
            17 -> {
                // Mode 17 requests the given permissions on the activity and runs the wrapped
                // action once they are granted.
                val granted = PermissionGrantedAction(extra as NumberActivityAction, 14)
                val permissions = argument as Array<String>
                BaseActivity.askPermissions(switchValue as BaseActivity, permissions, granted)
                Unit
            }
            18 -> {
                // Mode 18 returns a value rather than Unit: the result of s() when the flag is
                // set, otherwise the animation's current value as a Float.
                if ((extra as MutableState<Boolean>).value) {
                    (switchValue as androidx.compose.runtime.L0_2).s()
                } else {
                    ((argument as AnimatedValue).currentValue() as Number).toFloat()
                }
            }
            19 -> {
                val activity = switchValue as GuideActivity
                // Mode 19 passes the order string to PayTask and walks the returned map; only the
                // resultStatus entry triggers a callback, and memo and result are ignored.
                val result = PayTask(activity).payV2(argument as String, true)
                for ((key, value) in result) {
                    when (key) {
                        "resultStatus" -> {
                            val callback = extra as PayCallback
                            // Only the exact string "9000" calls onSuccess; any other status calls
                            // onFailure. If the map has no resultStatus key, neither callback
                            // runs.
                            if (value == "9000") {
                                callback.onSuccess()
                            } else {
                                callback.onFailure()
                            }
                        }
                        "memo" -> {}
                        "result" -> {}
                    }
                }
                Unit
            }
            20 -> {
                // Mode 20 repeats mode 19 for any Activity, with the listener cast through an
                // alias of the same callback type.
                val activity = switchValue as Activity
                val result = PayTask(activity).payV2(argument as String, true)
                for ((key, value) in result) {
                    when (key) {
                        "resultStatus" -> {
                            val listener = extra as PaymentListener
                            if (value == "9000") {
                                listener.onSuccess()
                            } else {
                                listener.onFailure()
                            }
                        }
                        "memo" -> {}
                        "result" -> {}
                    }
                }
                Unit
            }
            21 -> {
                // Mode 21 works like mode 7: a zero value sets the flag, and any other value opens
                // account settings from the stored context.
                if (ResultUtils.intValue(argument as State<Int>) == 0) {
                    ResultUtils.setFlag(extra as MutableState<Boolean>, true)
                } else {
                    val context = switchValue as Context
                    context.startActivity(Intent(context, AccountSettingActivity::class.java))
                }
                Unit
            }
            22 -> {
                val selected = switchValue as MutableSceneList
                val detail = argument as WorkDetail
                // Mode 22 toggles the work detail in the selection, then passes the whole
                // selection to the callback; selecting the same item twice leaves the list as it
                // was.
                if (selected.contains(detail)) {
                    selected.remove(detail)
                } else {
                    selected.add(detail)
                }
                (extra as Function1<Any?, Any?>).invoke(selected)
                Unit
            }
            23 -> {
                // Mode 23 flips the flag, empties the selection and reports the new value, so
                // starting from false the callback receives true.
                val state = extra as MutableState<Boolean>
                state.value = !state.value
                (switchValue as MutableSceneList).clear()
                val expanded = state.value
                (argument as Function1<Boolean, Any?>).invoke(expanded)
                Unit
            }
            24 -> {
                val sheet = switchValue as SheetController
                // The hide starts only if the drag state's confirm function accepts Hidden; when
                // the job completes, SheetCompletion runs the extra callback.
                if (sheet.dragState.confirmChange.invoke(SheetPosition.Hidden) as Boolean) {
                    val job = (argument as CoroutineScope).launch(block = SheetHide(sheet, null))
                    job.invokeOnCompletion(SheetCompletion(sheet, extra as () -> Any?, 0))
                }
                Unit
            }
            25 -> {
                // The check uses the first controller, but the expand is launched on the
                // controller in extra. Mode 25 returns true whether or not expansion was allowed.
                if ((switchValue as SheetController).dragState.confirmChange.invoke(SheetPosition.Expanded) as Boolean) {
                    val sheet = extra as SheetController
                    (argument as CoroutineScope).launch(block = SheetExpand(sheet, null))
                }
                true
            }
            else -> {
                // The fallback swaps the writer's change list, the composer's F and its n and u
                // fields for the given values, invokes the movable content, then puts the old
                // values back.
                val composer = switchValue as androidx.compose.runtime.p_2
                val writer = composer.L
                val changes = argument as ChangeRecord
                val scope = extra as androidx.compose.runtime.D0_2
                val savedChanges = writer.changeList
                // The nested try/finally blocks restore each saved value in reverse order even if
                // invoking the content throws, so the borrowed change list and scope never remain
                // installed.
                try {
                    writer.changeList = changes
                    val savedScope = composer.F
                    val savedN = composer.n
                    val savedU = composer.u
                    composer.n = null
                    composer.u = null
                    try {
                        composer.F = scope
                        val savedPending = writer.pendingStart
                        try {
                            // pendingStart is cleared only for the duration of the call and
                            // restored afterwards.
                            writer.pendingStart = false
                            composer.invokeMovableContent(movableContent!!)
                        } finally {
                            writer.pendingStart = savedPending
                        }
                    } finally {
                        composer.F = savedScope
                        composer.n = savedN
                        composer.u = savedU
                    }
                } finally {
                    writer.changeList = savedChanges
                }
            }
        }
    }
}

/*
 * Bundles many unrelated callbacks into one function object: five untyped slots plus an id, with
 * invoke casting the slots to whatever that id's branch expects. Branches cover polling drag
 * events, filling lazy lists and grids for several activities, starting a voice clone, posting a
 * video-continue request, drawing a text cursor, filling selection state, registering a result
 * launcher and attaching a popup. The meaning of each slot depends on id, so callers must pass
 * arguments in the order the branch reads them, or invoke throws a ClassCastException. The two
 * secondary constructors fix id to 5 and 6 for the two video grid activities.
 */
package app.ai.handlers

import android.app.Activity
import android.content.Context
import android.util.ArrayMap
import android.view.WindowManager

import androidx.compose.runtime.L0_2
import androidx.compose.runtime.R0_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.g1
import androidx.compose.runtime.s
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.j
import androidx.compose.ui.window.n
import androidx.compose.ui.window.o
import androidx.media3.exoplayer.ExoPlayer

import callbacks.CloneCallback
import chat.ChatHeader
import com.dallezo.yixiao.aimagictools.ui.activity.AIAnchorActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoContinueActivity
import com.ql.recovery.bean.OssParam
import com.ql.recovery.http.request.BaseService
import com.ql.recovery.http.response.ResponseTransformer
import com.tencent.mmkv.MMKV
import k0.d_2 as TrackedLambda
import app.config.AppConfig as TokenManager
import contracts.ResultContract
import direction.Direction
import drawing.ContentDrawer
import drawing.DrawHelpers
import effects.ResultCallback
import fieldstate.ActionRunner
import fieldstate.CursorDefaults
import fieldstate.FieldState
import geometry.Bounds

import io.reactivex.Observable

import app.util.GsonHolder as JsonProvider
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.Channel

import launchers.LauncherHolder
import lazygrid.GridScope
import lazylist.ListScope
import lists.ListFooter
import locals.DisposeAction
import locals.PlatformLocals
import locals.PlatformService
import app.aitools.ServiceProvider as BaseServiceManager
import network.CloneRepository
import network.ConsumerAdapter
import network.ResultHandler
import nodes.NodeDrawScope
import nodes.canvasScope
import nodes.toPx
import nodes.NodeLocals

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import paint.PaintBrush
import popups.PopupSettings
import ranges.RangeUtil
import results.ResultRegistry
import app.render.RxUtils as RxUtil
import screens.ActivityAction
import app.ui.callbacks.ListItemLambda as ItemContent
import screens.MessageKey
import screens.ScreenAction
import selection.CursorState
import selection.SelectionNode
import selection.SelectionState
import staggered.StaggeredScope
import app.text.StringUtils as TextChecks
import textinput.InputOptions
import textinput.OffsetMapper
import textinput.TextValue

/**
 * Lambda 类处理器
 * 通过 invoke 方法统一处理，根据不同的 id 参数执行不同的逻辑
 */
class UiLambda2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val id: Int
) : (Any?) -> Any? {

    /**
     * Fixes id to 5 and places list, selectedFilter, activity, filterEffect and selectedStyle in
     * first through fifth, which is the order branch 5 reads them.
     */
    constructor(
        list: List<*>,
        selectedFilter: f0_2<*>,
        activity: AIVideoActivity,
        filterEffect: f0_2<*>,
        selectedStyle: f0_2<*>
    ) : this(list, selectedFilter, activity, filterEffect, selectedStyle, 5)

    /**
     * Same slot order as the constructor above, but id 6 sends invoke to the
     * AIVideoMultipleActivity branch.
     */
    constructor(
        list: List<*>,
        selectedFilter: f0_2<*>,
        activity: AIVideoMultipleActivity,
        filterEffect: f0_2<*>,
        selectedStyle: f0_2<*>
    ) : this(list, selectedFilter, activity, filterEffect, selectedStyle, 6)

    /**
     * Each branch casts p1 to its own type without checks. Branch 0 returns a Boolean, branches 11
     * and else return a DisposeAction, and all others return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val velocity = (p1 as Number).toFloat()
                val node = first as DragEventNode
                // At most one event is handled per call. When pollEvent returns null, no ref is
                // touched and the branch returns false.
                val newResult = DragEventNode.pollEvent(node.channel as Channel<*>)
                if (newResult != null) {
                    node.onEvent(newResult)
                    val initialVelocityVector = second as Ref.ObjectRef<DragEvent>
                    // The accumulated event in the ObjectRef is replaced by its merge with the new
                    // one, and the delta read next comes from that merged value.
                    val merged = initialVelocityVector.element.merge(newResult)
                    initialVelocityVector.element = merged
                    val delta = merged.delta
                    val scrollLogic = fourth as ScrollLogic
                    // The merged delta goes through reverseIfNeeded before toFloat, and the result
                    // is written into the FloatRef in third.
                    val currentVelocity = scrollLogic.toFloat(scrollLogic.reverseIfNeeded(delta))
                    (third as Ref.FloatRef).element = currentVelocity
                    (fifth as Ref.BooleanRef).element = !FloatChecks.isZero(currentVelocity - velocity)
                }
                // Returns true only when an event was polled. The BooleanRef in fifth is then true
                // only if the new value differs from p1, so p1 3f with a new value of 3f gives
                // false.
                return newResult != null
            }
            //AIAnchorActivity start
            1 -> {
                val body = p1 as LazyListScope
                // The item count comes from the configs list in first, so an empty list adds no
                // items.
                val configCount = (first as List<*>).size
                val fXPlayer = third as ExoPlayer
                val isMoreMenuVisible = fourth as g1
                val activity = fifth as AIAnchorActivity
                val configs = first as List<*>
                val questionState = second as f0_2<*>
                val itemContent = ItemContent(configs, questionState, fXPlayer, isMoreMenuVisible, activity, 0)
                // Passes null as the key argument, unlike the chat branch, which supplies
                // MessageKey.INSTANCE.
                ListScope.items(body, configCount, null, TrackedLambda(-1303789813, itemContent, true), 6)
                return Unit
            }
            //AIAnchorActivity end

            //AIChatActivity start
            2 -> {
                val body = p1 as LazyListScope
                val context = first as AIChatActivity
                val header = ChatHeader(context, 2)
                // The header is added before the messages, so it always comes first, under the
                // fixed key "header".
                ListScope.item(body, "header", TrackedLambda(-967412993, header, true), 2)
                val messages = second as f0_2<*>
                // The count is read from the state's value when the list is built. With 5 messages
                // the list holds the header plus 5 items.
                val size = (messages.value as List<*>).size
                val key = MessageKey.INSTANCE
                val fXPlayer = third as ExoPlayer
                val ossContext = fourth as Context
                val lastBotMessage = fifth as e0_2
                val itemContent = ItemContent(context, messages, fXPlayer, ossContext, lastBotMessage, 1)
                ListScope.items(body, size, key, TrackedLambda(-856964074, itemContent, true), 4)
                return Unit
            }
            //AIChatActivity end

            //AINumberCloneActivity start
            3 -> {
                val body = p1 as LazyListScope
                val mediaList = first as g1
                // The count comes from the value held in first, while second is handed to
                // ItemContent, so the count and the content are read from different holders.
                val size = (mediaList.value as List<*>).size
                val fXPlayer = third as ExoPlayer
                val lastBotMessage = fourth as g1
                val context = fifth as AINumberCloneActivity
                val mediaUrls = second as f0_2<*>
                val itemContent = ItemContent(mediaUrls, mediaList, fXPlayer, lastBotMessage, context)
                ListScope.items(body, size, null, TrackedLambda(374790519, itemContent, true), 6)
                return Unit
            }
            //AINumberCloneActivity end

            //AINumberCloneActivity start
            4 -> {
                // A null OssParam is treated as a failure. The mask is hidden, the state in third
                // is set to false and a failure toast is shown, and no clone request is made.
                val param = p1 as OssParam?
                if (param == null) {
                    (first as AINumberCloneActivity).setMaskVisible(false)
                    (third as f0_2<Any?>).value = false
                    (first as AINumberCloneActivity).showToast("声音克隆失败")
                } else {
                    // 懒加载单例
                    if (CloneRepository.instance == null) {
                        // The second check inside the lock stops a caller that waited on the lock
                        // from building another instance. The outer check skips locking once an
                        // instance exists.
                        synchronized(CloneRepository::class) {
                            if (CloneRepository.instance == null) CloneRepository.instance = CloneRepository(0)
                        }
                    }
                    val repository = CloneRepository.instance!!
                    val context = second as Context
                    val selectedIndex = AINumberCloneActivity.selectedIndexOf(fourth as g1)
                    // voiceName is read through the activity's state, and its value must be a
                    // String or the cast throws here.
                    val voiceName = ((first as AINumberCloneActivity).voiceName as R0_2).value as String
                    val recordPath = fifth as String
                    val activity = first as AINumberCloneActivity
                    val loadingState = third as f0_2<*>
                    // The outcome is reported through CloneCallback, which gets the record path,
                    // the activity and the same state in third that the null path sets to false.
                    repository.cloneVoice(
                        context,
                        selectedIndex,
                        param,
                        voiceName,
                        CloneCallback(recordPath, activity, loadingState, 7)
                    )
                }
                return Unit
            }
            //AINumberCloneActivity end

            //AIVideoActivity start
            5 -> {
                // Identical to branch 6 except that third is an AIVideoActivity and the tracked
                // lambda key differs.
                val t = p1 as LazyGridScope
                val videoRecordList = first as List<*>
                val filterEffect = fourth as f0_2<*>
                val selectedStyle = fifth as f0_2<*>
                val selectedFilter = second as f0_2<*>
                val context = third as AIVideoActivity
                val itemContent = ItemContent(videoRecordList, selectedFilter, context, filterEffect, selectedStyle)
                // One grid cell per video record, sized from the plain List in first rather than
                // from a state value.
                GridScope.items(t, videoRecordList.size, TrackedLambda(245430618, itemContent, true))
                return Unit
            }
            //AIVideoActivity end

            //AIVideoMultipleActivity start
            6 -> {
                // Mirrors branch 5 for AIVideoMultipleActivity, with the slot order set by the
                // second secondary constructor.
                val t = p1 as LazyGridScope
                val videoRecordList = first as List<*>
                val filterEffect = fourth as f0_2<*>
                val selectedStyle = fifth as f0_2<*>
                val selectedFilter = second as f0_2<*>
                val context = third as AIVideoMultipleActivity
                val itemContent = ItemContent(videoRecordList, selectedFilter, context, filterEffect, selectedStyle)
                GridScope.items(t, videoRecordList.size, TrackedLambda(-1590615206, itemContent, true))
                return Unit
            }
            //AIVideoMultipleActivity end

            //VideoContinueActivity start
            7 -> {
                // Prompt and quality are read from their states when invoke runs, not when this
                // object was built.
                val prompt = (second as f0_2<*>).value as String
                val quality = (third as f0_2<*>).value as String
                val context = fourth as Context
                val activity = fifth as VideoContinueActivity
                val onSuccess = ScreenAction(1, context, activity)
                val onError = ActivityAction(activity, 8)
                val taskId = first as String
                // Quality is lowercased, so "HD" is sent as "hd", and watermark is always sent as
                // false.
                val requestBuilder = ArrayMap<String, Any>().apply {
                    put("taskId", taskId)
                    put("prompt", prompt)
                    put("quality", quality.lowercase())
                    put("watermark", false)
                }
                val json = JsonProvider.gson.toJson(requestBuilder)
                // The map is serialized with the shared Gson instance into a JSON request body
                // with a UTF-8 media type.
                val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                val service: BaseService = BaseServiceManager.getInstance().getService()
                // 内存中的 token 为空时从 MMKV 读取
                val token: String = if (TextChecks.isBlank(TokenManager.accessToken)) {
                    // A missing key decodes to the empty-string default, and a null result also
                    // becomes empty, so token is never null.
                    MMKV.defaultMMKV().decodeString("access_token", "") ?: ""
                } else {
                    TokenManager.accessToken
                }

                // handleResult is composed onto the service call before applySchedulers wraps the
                // whole chain.
                val observable: Observable<*> = RxUtil.applySchedulers(
                    service.postVideoContinueTask(token, body)
                        .compose(ResponseTransformer.handleResult())
                )
                // Success and error each pass through a ResultHandler inside a ConsumerAdapter.
                // invoke returns Unit once subscribe returns.
                observable.subscribe(
                    ConsumerAdapter(ResultHandler(onSuccess, 13), 19),
                    ConsumerAdapter(ResultHandler(onError, 14), 20)
                )
                return Unit
            }
            //VideoContinueActivity end

            8 -> {
                val cVar = (p1 as ContentDrawer) as NodeDrawScope
                // Content is drawn first so that the cursor line is painted over it.
                cVar.drawContent()
                val cursorAlpha = ((first as CursorState).alpha as L0_2).s()
                // An alpha of exactly 0 skips all cursor layout and drawing.
                if (cursorAlpha != 0.0f) {
                    val textValue = third as TextValue
                    // The selection long packs two ints, and the upper 32 bits give the start. For
                    // example, (7 shl 32) or 9 yields 7.
                    val selectionStart = (textValue.selection shr 32).toInt()
                    // The raw offset is mapped into transformed-text coordinates before the layout
                    // is asked for a rect.
                    val transformedOffset = (second as OffsetMapper).toTransformed(selectionStart)
                    val layoutHolder = (fourth as FieldState).layoutResult()
                    // Without a layout result the rect is all zeros, so the line has zero height
                    // and sits at x equal to half the thickness.
                    val cursorRect = if (layoutHolder != null) {
                        layoutHolder.layout.cursorRect(transformedOffset)
                    } else {
                        Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The pixel thickness is floored and kept at least 1, so 2.6px becomes 2 and
                    // 0.4px becomes 1.
                    val thickness = RangeUtil.atLeast(
                        Math.floor(cVar.toPx(CursorDefaults.thickness).toDouble()).toFloat(),
                        1.0f
                    )
                    val halfThickness = thickness / 2
                    // The canvas width is the upper 32 bits of the packed size, reinterpreted as
                    // float bits.
                    val canvasWidth = Float.fromBits((cVar.canvasScope.size() shr 32).toInt())
                    // Keeps the whole line on the canvas. For example, width 100, thickness 2 and
                    // left 99.5 give 100.5, which is clamped to 99.
                    val clampedX = RangeUtil.atLeast(
                        RangeUtil.atMost(cursorRect.left + halfThickness, canvasWidth - halfThickness),
                        halfThickness
                    )
                    // 奇数线宽时对齐到像素中心
                    val cursorX = if (thickness.toInt() % 2 == 1) {
                        // For example, thickness 1 and x 10.7 give 10.5, so the one-pixel line
                        // covers exactly the pixel from 10 to 11.
                        Math.floor(clampedX.toDouble()).toFloat() + 0.5f
                    } else {
                        // Even widths round to the nearest whole pixel. For example, 10.7 becomes
                        // 11, so with thickness 2 the edges fall at 10 and 12.
                        Math.rint(clampedX.toDouble()).toFloat()
                    }
                    // x goes in the upper 32 bits and y in the lower 32 as raw float bits. The
                    // mask stops the sign extension of a negative y's bits from overwriting x.
                    val start = (cursorX.toRawBits().toLong() shl 32) or
                        (cursorRect.top.toRawBits().toLong() and 0xffffffffL)
                    val end = (cursorX.toRawBits().toLong() shl 32) or
                        (cursorRect.bottom.toRawBits().toLong() and 0xffffffffL)
                    // The line uses the brush in fifth and the alpha read from the cursor state in
                    // first.
                    DrawHelpers.drawLine(cVar, fifth as PaintBrush, start, end, thickness, 0, cursorAlpha, 432)
                }
                return Unit
            }
            9 -> {
                val state = p1 as SelectionState
                // When host is null, primary, secondary and platformService are all set to null,
                // while the other four fields are still copied.
                val host = (second as SelectionNode).host
                state.textValue = first as TextValue
                state.inputOptions = third as InputOptions
                state.session = fourth as InputSession
                state.actionRunner = fifth as ActionRunner
                state.primary = host?.primary
                state.secondary = host?.secondary
                state.platformService = if (host != null) {
                    // The platform service is read from the host's composition locals.
                    NodeLocals.currentValueOf(host, PlatformLocals.service) as PlatformService
                } else {
                    null
                }
                return Unit
            }
            10 -> {
                val scope = p1 as LazyStaggeredGridScope
                val size = (first as List<*>).size
                val fXPlayer = second as ExoPlayer
                val selectedState = fourth as f0_2<*>
                val activity = fifth as Activity
                val records = first as List<*>
                val columnState = third as d0_2
                val itemContent = ItemContent(fXPlayer, records, columnState, selectedState, activity)
                // One item per record in first. The footer is appended afterward, so it comes last
                // even when the list is empty.
                StaggeredScope.items(scope, size, null, null, TrackedLambda(134895473, itemContent, true), 14)
                StaggeredScope.appendItem(scope, ListFooter.content)
                return Unit
            }
            11 -> {
                val callback = ResultCallback(fifth as f0_2<*>, 22)
                val contract = fourth as ResultContract
                // Registers under the String key in third. The returned launcher is stored on the
                // holder before the DisposeAction is built.
                val launcher = (second as ResultRegistry).register(third as String, contract, callback)
                val holder = first as LauncherHolder
                holder.launcher = launcher
                // The DisposeAction wraps the same holder that now carries the launcher.
                return DisposeAction(holder, 9)
            }

            else -> {
                // Every id not matched above lands here, including negative ones, so first must be
                // a PopupLayout or this cast throws.
                val popup = first as PopupLayout
                val layoutParams: WindowManager.LayoutParams = popup.o
                // The popup adds itself through n using the layout params from o, and only then is
                // j called with the values from second to fifth.
                popup.n.addView(popup, layoutParams)
                popup.j(second as () -> Unit, third as PopupSettings, fourth as String, fifth as Direction)
                // The DisposeAction wraps the same popup that was just added.
                return DisposeAction(popup, 12)
            }
        }
    }
}

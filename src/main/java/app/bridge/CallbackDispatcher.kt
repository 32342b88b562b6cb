/*
 * Adapts one stored object to many unrelated callback interfaces: each override casts the target
 * to the type that interface needs and passes the call's arguments to a helper or to a member of
 * that target. Only map and accept read mode. Every other override ignores mode, so a target that
 * does not fit the interface that actually fires fails with ClassCastException only when the
 * callback runs. The secondary constructor fixes mode at 23 and stores an observer for dispose,
 * which replaces the shared ObserverRegistry list while holding its lock. onSurfaceRequested and
 * onApplyInsets write their results into the target's own state.
 */
package app.bridge

import android.content.Context
import android.view.View
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.extensions.internal.compat.workaround.CaptureOutputSurfaceForCaptureProcessor
import androidx.camera.lifecycle.LifecycleCameraProvider
import androidx.camera.lifecycle.LifecycleCameraProviderImpl
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.compose.runtime.MutableState
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingBufferQueue
import media3.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import media3.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import app.concurrent.FutureCompleter
import app.concurrent.FutureResolver
import app.func.Action
import app.func.Callback
import app.func.ObserverCallback
import app.future.PlayerState
import app.graphics.InsetValues
import app.insets.InsetsListener
import app.insets.InsetsWrapper
import app.lifecycle.Disposable
import app.mapping.Mapper
import app.media.CueOutput
import app.observe.ValueObserver
import app.registry.ObserverRegistry
import app.view.ViewTips
import app.windowinsets.InsetsGroup
import app.windowinsets.InsetsTracker
import coil.EventListener
import coil2.ImageLoader
import coil.request.ImageRequest
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface
import com.dallezo.yixiao.aimagictools.ui.dialog.onLoginViewClick
import com.dallezo.yixiao.aimagictools.ui.dialog.onOneKeyLoginStatus
import com.dallezo.yixiao.aimagictools.ui.model.CameraPreviewViewModel
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.bottomsheet.a
import com.google.android.material.internal.B_2
import com.google.android.material.textfield.r_2
import kotlin.jvm.internal.Lambda
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp.Util
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp.EventSources

/**
 * Forwards many callback interfaces to the wrapped [target]; [mode] picks the branch
 * where one interface is shared by several kinds of target.
 */
class CallbackDispatcher : InsetsListener, Preview.SurfaceProvider, ImageReaderProxy.OnImageAvailableListener, Mapper,
    AsyncFunction<Any?, Any?>, FutureResolver<Any?>, ListenerSet.IterationFinishedEvent<Player.Listener>,
    DefaultTrackSelector.TrackInfo.Factory<Nothing>, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    BinarySearchSeeker.SeekTimestampConverter, ReorderingBufferQueue.OutputConsumer, Consumer<CuesWithTiming>,
    EventListener.Factory, ShanYanCustomInterface, OneKeyLoginListener, ValueObserver,
    com.google.android.material.internal.b_2, B_2, Disposable, okhttp3.EventListener.Factory, EventSource.Factory {

    /**
     * Chooses the branch in map (4 against any other value) and in accept (13 against any other
     * value); no other override reads it.
     */
    @JvmField
    val mode: Int

    /**
     * Each override casts this to the type it needs. The constructor accepts any value, so a wrong
     * type is only detected when that callback fires.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }

    /**
     * The cast to Lambda happens here, so an ObserverCallback that is not a Lambda fails at
     * construction rather than later in dispose.
     */
    constructor(observer: ObserverCallback) {
        mode = 23
        target = observer as Lambda<*>
    }

    override fun apply(input: Any?): PlayerState<Any?> {
        return LifecycleCameraProviderImpl.c(target as androidx.camera.core.impl.utils.b_2, input)
    }

    override fun create(request: ImageRequest): EventListener {
        return ImageLoader.Builder.a(target as EventListener, request)
    }

    /**
     * Mode 4 sends the input to LifecycleCameraProvider with one target type; every other mode,
     * including 0, sends it to ProcessCameraProvider and expects a different target type.
     */
    override fun map(input: Any?): Any? {
        return when (mode) {
            4 -> LifecycleCameraProvider.Companion.b(target as androidx.camera.core.impl.utils.b_2, input)
            else -> ProcessCameraProvider.Companion.a(target as androidx.camera.lifecycle.a_2, input)
        }
    }

    /**
     * The Parameters target supplies the constraints, and the helper's list is returned through an
     * unchecked cast to fit the factory's Nothing element type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(rendererIndex: Int, group: TrackGroup, support: IntArray): List<Nothing> {
        return DefaultTrackSelector.b(
            target as androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters,
            rendererIndex,
            group,
            support
        ) as List<Nothing>
    }

    override fun create(call: Call): okhttp3.EventListener {
        return Util.a(target as okhttp3.EventListener, call)
    }

    /**
     * Mode 13 passes the cues to the subtitle-extractor helper; any other mode treats the target
     * as a CueOutput and calls onCues directly.
     */
    override fun accept(timing: CuesWithTiming) {
        when (mode) {
            13 -> media3.SubtitleExtractor.a(target as SubtitleExtractor, timing)
            else -> (target as CueOutput).onCues(timing)
        }
    }

    override fun attachCompleter(completer: FutureCompleter<Any?>): Any? {
        return AudioSource.a(target as AudioSource, completer)
    }

    override fun b(view: View): Boolean {
        return (target as BottomSheetDragHandleView).a()
    }

    /**
     * Uses the view's own content description, read at the moment this runs, as its tooltip text.
     */
    override fun c() {
        val delegate = target as r_2
        val button = delegate.d
        ViewTips.setTooltip(button, button.contentDescription)
    }

    override fun consume(presentationTimeUs: Long, data: ParsableByteArray) {
        media3.FragmentedMp4Extractor.c(target as FragmentedMp4Extractor, presentationTimeUs, data)
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return media3.RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    }

    /**
     * The state's value is read on every call, so putting a new callback into the MutableState
     * redirects later values without rebuilding this dispatcher. A null or non-Callback value
     * fails the cast.
     */
    override fun onValue(value: Any?) {
        ((target as MutableState<*>).value as Callback).invoke(value)
    }

    // Removes the first occurrence of the wrapped observer from the shared registry.
    override fun dispose() {
        val observer = target as Lambda<*>
        synchronized(ObserverRegistry.lock) {
            // Builds a new list and assigns it at the end instead of removing in place, so the old
            // list object is never changed here.
            val current = ObserverRegistry.observers
            val remaining = ArrayList<Any?>(current.size)
            // This flag makes sure only the first equal entry is dropped. With [A, B, A],
            // disposing A leaves [B, A]. If the observer is not present, the list is copied
            // unchanged.
            var removed = false
            for (item in current) {
                var keep = true
                if (!removed && item == observer) {
                    removed = true
                    keep = false
                }
                if (keep) {
                    remaining.add(item)
                }
            }
            ObserverRegistry.observers = remaining
        }
    }

    override fun getOneKeyLoginStatus(code: Int, result: String) {
        onOneKeyLoginStatus(target as Context, code, result)
    }

    override fun invoke(listener: Player.Listener, flags: FlagSet) {
        media3.SimpleBasePlayer.s(target as SimpleBasePlayer, listener, flags)
    }

    override fun newEventSource(request: Request, listener: EventSourceListener): EventSource {
        return EventSources.a(target as OkHttpClient, request, listener)
    }

    override fun onClick(context: Context, view: View) {
        onLoginViewClick(target as Action, context, view)
    }

    override fun onImageAvailable(proxy: ImageReaderProxy) {
        CaptureOutputSurfaceForCaptureProcessor.a(target as CaptureOutputSurfaceForCaptureProcessor, proxy)
    }

    override fun onSurfaceRequested(request: SurfaceRequest) {
        val viewModel = target as CameraPreviewViewModel
        // The new value does not depend on the old one. The compare-and-set loop only retries when
        // another writer changed the value between the read and the set, so this request is always
        // the value stored at the end.
        do {
            val flow = viewModel.surfaceRequestFlow
            val current = flow.value
        } while (!flow.compareAndSet(current, request))
    }

    override fun onApplyInsets(view: View, insets: InsetsWrapper): InsetsWrapper {
        val tracker = target as InsetsTracker
        val impl = insets.impl
        // Current and stable insets are each built from the same two type masks, so the two cached
        // values stay comparable with each other.
        val insetsNow = InsetValues.combine(impl.typeInsets(519), impl.typeInsets(64))
        val stableNow = InsetValues.combine(impl.stableTypeInsets(519), impl.stableTypeInsets(64))
        // If the current and stable insets both match the cached pair, the call does nothing. The
        // cache is updated before the groups are walked.
        if (insetsNow != tracker.lastInsets || stableNow != tracker.lastStableInsets) {
            tracker.lastInsets = insetsNow
            tracker.lastStableInsets = stableNow
            val groups = tracker.groups
            // Walks the groups from the last index down to 0, skips empty groups, and looks only
            // at the final entry of a non-empty group.
            for (i in groups.size - 1 downTo 0) {
                val entries = (groups[i] as InsetsGroup).entries
                val last = entries.size - 1
                if (last >= 0) {
                    androidx.camera.core.impl.utils.a_2.z(entries[last])
                    throw NullPointerException()
                }
            }
        }
        return insets
    }

    /**
     * Converts a time in microseconds into a FLAC sample number, so the binary search seeker works
     * in sample units taken from the stream metadata.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }
}

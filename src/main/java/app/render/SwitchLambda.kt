/*
 * Bundles many unrelated zero-argument actions in one class: switchId selects a branch of invoke,
 * which casts capturedFirst and capturedSecond to the types that branch needs. Branches build a
 * PainterModifierNode outline, create lazy list, grid and staggered item providers, collect
 * properties along a modifier chain, run a placement pass over a node's children, update
 * accessibility ranges after scrolling, detach an embedded view, and drive activity callbacks.
 * Every id outside 0 to 28 takes the last branch. The casts are not checked against the id, so a
 * caller must pass values of the types its branch expects or invoke throws ClassCastException.
 */
package app.render

import accessibility.AccessibilityBridge
import accessibility.NodeEntry
import accessibility.ScrollSnapshot
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import androidx.lifecycle.LifecycleOwner
import app.ui.home.PropertyConfig
import app.ui.home.PropertyReceiver
import app.ui.home.RangeSpec
import app.util.CommonUtils
import app.util.GsonHolder
import com.dallezo.yixiao.aimagictools.ui.activity.AIAnchorActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINovelActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCameraActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoStartEndActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AccountSettingActivity
import com.dallezo.yixiao.aimagictools.ui.model.CameraPreviewViewModel
import com.ql.recovery.bean.Resource
import com.ql.recovery.bean.SceneData
import app.ui.callback.BindConfirmCallback
import functions.Callback
import app.ui.callbacks.NoArgAction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lazystaggered.VideoDetailState
import modifier.ModifierNode
import d.ActivityLauncher
import vectors.MutableNodeList
import accessibility.endRange
import accessibility.endValue
import accessibility.node
import accessibility.nodeId
import accessibility.refresh
import accessibility.startRange
import accessibility.startValue
import androidx.compose.ui.platform.d
import androidx.compose.ui.platform.e
import app.ui.home.clearDescendants
import app.ui.home.mergeDescendants
import app.ui.home.valueProvider
import lazygrid.gridPosition
import lazylist.listPosition
import lazylist.listRange
import lazystaggered.staggeredPosition
import layout.applyProperties
import layout.callback
import layout.childrenVector
import layout.childrenView
import layout.coordinator
import layout.firstDelegate
import layout.headNode
import layout.innerNode
import layout.lineTracker
import layout.inUse
import layout.markUnplaced
import layout.node
import layout.nodeLayoutDelegate
import layout.nodeChain
import layout.outcome
import layout.canvasScope
import layout.passDelegate
import layout.place
import layout.placeIndex
import layout.placeOrder
import layout.placing
import layout.preview
import layout.previewOrNull
import layout.previousIndex
import layout.previouslyInUse
import layout.result
import layout.shouldClearDescendants
import layout.shouldMergeDescendants
import layout.tailNode
import layout.usage
import graphics.createOutline
import vectors.backing

/**
 * Zero-argument lambda whose body is chosen by [switchId], working on the two captured values.
 */
class SwitchLambda(
    val switchId: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?,
) : Lambda<Any?>(0), NoArgAction {

    /**
     * Fixes id 13, so invoking passes false and the ref's current element to the callback.
     */
    constructor(callback: BindConfirmCallback, resultRef: Ref.ObjectRef<Any?>) : this(13, callback, resultRef)

    /**
     * Returns Unit for most ids; ids 3, 4 and 8 return a new item provider, and 9 and 10 return
     * the view helper's result.
     */
    override fun invoke(): Any? {
        when (switchId) {
            0 -> {
                // Called from PainterModifierNode.draw through observeReads; the outline goes into
                // pendingDrawStrategy instead of a return value because draw reads that field
                // right after. sizeMode must be non-null here.
                val node = capturedFirst as PainterModifierNode
                val shape = node.sizeMode
                val scope = capturedSecond as layout.NodeDrawScope
                node.pendingDrawStrategy = shape!!.createOutline(scope.canvasScope.currentSize(), scope.layoutDirection, scope)
                return Unit
            }
            1 -> {
                // Reads the local through the captured node and stores it in the ref, so the
                // caller reads it after invoke returns.
                val local = placement.LayoutLocals.CURRENT
                val current = layout.NodeUtils.readLocal(capturedSecond as layout.LocalReadingNode, local)
                (capturedFirst as Ref.ObjectRef<Any?>).element = current
                return Unit
            }
            // Registers the captured modifier node with the captured registry.
            2 -> {
                (capturedFirst as registry.NodeRegistry).register(capturedSecond as ModifierNode)
                return Unit
            }
            3 -> {
                // Builds a key map over the list state's current index range and the content, then
                // returns a new provider over state, content and map; each call creates new
                // objects.
                val value = (capturedFirst as androidx.compose.runtime.G_2<*>).value as lazylist.ListContent
                val state = capturedSecond as lazylist.ListState
                val keyMap = keymaps.RangeKeyMap(state.listPosition.listRange.value as indexranges.IndexRange, value)
                return lazylist.ListItemProvider(state, value, keyMap)
            }
            4 -> {
                // Same as case 3, for grid state and content.
                val value = (capturedFirst as androidx.compose.runtime.G_2<*>).value as lazygrid.GridContent
                val state = capturedSecond as lazygrid.GridState
                val keyMap = keymaps.RangeKeyMap(
                    (state.gridPosition.gridRange as androidx.compose.foundation.lazy.layout.E_2).value as indexranges.IndexRange,
                    value
                )
                return lazygrid.GridItemProvider(state, value, keyMap)
            }
            5 -> {
                // Walks the node's modifier chain from tailNode along parent links and, for each
                // node whose kindSet has bit 8, searches that node and its matching delegates,
                // applying every PropertyProvider found into the ref's element.
                val nodeChain = (capturedFirst as layout.TreeNode).nodeChain
                // aggregateChildKindSet on the head lets the whole walk be skipped when no node in
                // the chain has bit 8.
                if (((nodeChain.headNode as ModifierNode).aggregateChildKindSet and 8) != 0) {
                    var node: ModifierNode? = nodeChain.tailNode as layout.TailNode
                    while (node != null) {
                        if ((node.kindSet and 8) != 0) {
                            var current: ModifierNode? = node
                            var list: MutableNodeList? = null
                            while (current != null) {
                                // A provider that merges descendants replaces the ref's element
                                // with a new PropertyConfig marked mergeDescendants; clearing
                                // descendants then requires that element to be a PropertyConfig.
                                // The provider's properties go into whichever receiver the ref
                                // holds after these steps.
                                if (current is layout.PropertyProvider) {
                                    val provider = current
                                    val merges = provider.shouldMergeDescendants()
                                    val ref = capturedSecond as Ref.ObjectRef<Any?>
                                    if (merges) {
                                        val config = PropertyConfig()
                                        ref.element = config
                                        config.mergeDescendants = true
                                    }
                                    if (provider.shouldClearDescendants()) {
                                        (ref.element as PropertyConfig).clearDescendants = true
                                    }
                                    provider.applyProperties(ref.element as PropertyReceiver)
                                } else if ((current.kindSet and 8) != 0 && current is layout.AggregateNode) {
                                    // For an aggregate node, scans its delegates for bit 8. The
                                    // first match becomes current; when a second match appears,
                                    // the held first match and every later match are pushed into
                                    // list. Example: delegates A (match), B (no), C (match) give
                                    // list [A, C] and current null.
                                    var delegate: ModifierNode? = (current as layout.AggregateNode).firstDelegate
                                    var matches = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            // Handles a single match without allocating list.
                                            if (++matches == 1) {
                                                current = delegate
                                            } else {
                                                if (list == null) {
                                                    // Allocated lazily, with room for 16 entries.
                                                    list = MutableNodeList(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    list.add(current)
                                                    current = null
                                                }
                                                list.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one match, continues straight with that
                                    // delegate instead of taking from list.
                                    if (matches == 1) {
                                        continue
                                    }
                                }
                                // Takes the next pending node from list; the inner loop ends once
                                // this yields null.
                                current = layout.NodeUtils.popNode(list)
                            }
                        }
                        // Moves to the next node along the parent links.
                        node = node.parent
                    }
                }
                return Unit
            }
            6 -> {
                // Invokes the result's callback, if there is one, with a PreviewScope wrapping the
                // captured delegate; without a callback nothing happens.
                val callback: Callback? = (capturedFirst as layout.ElementHolder).result.callback()
                if (callback != null) {
                    val delegate = capturedSecond as layout.PreviewDelegate
                    callback.invoke(layout.PreviewScope(delegate))
                }
                return Unit
            }
            7 -> {
                // Placement pass: resets child markers, places through the measured outcome, then
                // compares the markers to find children left unplaced, and rolls the line
                // trackers' in-use flags forward.
                val delegate = capturedFirst as layout.PassDelegate
                val state = delegate.nodeLayoutDelegate
                state.placeOrder = 0
                val children = state.node.childrenVector()
                val items = children.content
                val count = children.size
                for (index in 0 until count) {
                    val child = (items[index] as layout.TreeNode).layoutDelegate.passDelegate!!
                    // Saves each child's last index and sets placeIndex to Int.MAX_VALUE, so a
                    // child that place() gives no new index still holds that value afterwards.
                    child.previousIndex = child.placeIndex
                    child.placeIndex = Int.MAX_VALUE
                    // InLayoutBlock usage is reset to NotUsed before placement.
                    if (child.usage == layout.UsageKind.InLayoutBlock) {
                        child.usage = layout.UsageKind.NotUsed
                    }
                }
                val currentState = delegate.nodeLayoutDelegate
                val currentChildren = currentState.node.childrenVector()
                val currentItems = currentChildren.content
                val currentCount = currentChildren.size
                for (index in 0 until currentCount) {
                    val child = (currentItems[index] as layout.TreeNode).layoutDelegate.passDelegate!!
                    // In-use flags are cleared so only this pass sets them.
                    child.lineTracker.inUse = false
                }
                // When the coordinator has a preview, each child preview takes its placing flag
                // for the duration of place() and is set back to false afterwards.
                val preview = delegate.coordinator().preview
                val owner = currentState.node
                if (preview != null) {
                    val placing = preview.placing
                    val view = owner.childrenView() as vectors.NodeListView
                    val size = view.backing.size
                    for (index in 0 until size) {
                        val childPreview = ((view.get(index) as layout.TreeNode).nodeChain.innerNode as layout.ChainCoordinator).previewOrNull()
                        if (childPreview != null) {
                            childPreview.placing = placing
                        }
                    }
                }
                (capturedSecond as layout.MeasuredNode).outcome().place()
                if (delegate.coordinator().preview != null) {
                    val view = owner.childrenView() as vectors.NodeListView
                    val size = view.backing.size
                    for (index in 0 until size) {
                        val childPreview = ((view.get(index) as layout.TreeNode).nodeChain.innerNode as layout.ChainCoordinator).previewOrNull()
                        if (childPreview != null) {
                            childPreview.placing = false
                        }
                    }
                }
                val placedChildren = owner.childrenVector()
                val placedItems = placedChildren.content
                val placedCount = placedChildren.size
                for (index in 0 until placedCount) {
                    val child = (placedItems[index] as layout.TreeNode).layoutDelegate.passDelegate!!
                    val previousIndex = child.previousIndex
                    val placeIndex = child.placeIndex
                    // Example: previousIndex 2 and placeIndex Int.MAX_VALUE means the child was
                    // placed last pass but not this one, so it is marked unplaced; if both are
                    // Int.MAX_VALUE it was already unplaced and is skipped.
                    if (previousIndex != placeIndex && placeIndex == Int.MAX_VALUE) {
                        child.markUnplaced(true)
                    }
                }
                val finalChildren = owner.childrenVector()
                val finalItems = finalChildren.content
                val finalCount = finalChildren.size
                var i = 0
                while (i < finalCount) {
                    val child = (finalItems[i] as layout.TreeNode).layoutDelegate.passDelegate!!
                    val tracker = child.lineTracker
                    // Keeps this pass's in-use flag for comparison in the next pass.
                    tracker.previouslyInUse = tracker.inUse
                    i++
                }
                return Unit
            }
            8 -> {
                // Same as case 3, for staggered state and content.
                val value = (capturedFirst as androidx.compose.runtime.G_2<*>).value as lazystaggered.StaggeredContent
                val state = capturedSecond as VideoDetailState
                val keyMap = keymaps.RangeKeyMap(state.staggeredPosition.staggeredRange.value as indexranges.IndexRange, value)
                return lazystaggered.StaggeredItemProvider(state, value, keyMap)
            }
            9 -> return AndroidComposeView.e(capturedFirst as AndroidComposeView, capturedSecond as KeyEvent)
            10 -> {
                val view = capturedFirst as AndroidComposeView
                return AndroidComposeView.d(capturedSecond as MotionEvent, view)
            }
            11 -> {
                val view = capturedFirst as AndroidComposeView
                // Removes the holder from the views handler without requesting layout, then drops
                // both map entries: removing the holder from holderToLayoutNode returns its layout
                // node, which is the key removed from layoutNodeToHolder. Importance 0 sets
                // accessibility importance back to auto.
                val group: ViewGroup = view.androidViewsHandler
                val holder = capturedSecond as ViewFactoryHolder<*>
                group.removeViewInLayout(holder)
                view.androidViewsHandler.layoutNodeToHolder
                    .remove(view.androidViewsHandler.holderToLayoutNode.remove(holder))
                holder.importantForAccessibility = 0
                return Unit
            }
            12 -> {
                val snapshot = capturedFirst as ScrollSnapshot
                // Measures how far each bound's provider moved since the values last recorded in
                // the snapshot; a missing bound or recorded value counts as no change. Example: a
                // start provider at 120 with 100 recorded gives a start delta of 20.
                val startBound: RangeSpec? = snapshot.startRange
                val endBound: RangeSpec? = snapshot.endRange
                val startValue: Float? = snapshot.startValue
                val endValue: Float? = snapshot.endValue
                val startDelta: Float = if (startBound != null && startValue != null)
                    ((startBound.valueProvider as NoArgAction).invoke() as Number).toFloat() - startValue.toFloat() else 0.0f
                val endDelta: Float = if (endBound != null && endValue != null)
                    ((endBound.valueProvider as NoArgAction).invoke() as Number).toFloat() - endValue.toFloat() else 0.0f
                // Only a nonzero change refreshes focus info, invalidates the view and stores
                // ranges.
                if (startDelta != 0.0f || endDelta != 0.0f) {
                    val nodeId = snapshot.nodeId
                    val host = capturedSecond as AccessibilityBridge
                    val key = host.keyFor(nodeId)
                    val startEntry = host.entries().entryFor(host.startFocusId) as NodeEntry?
                    if (startEntry != null) {
                        // IllegalStateException from building or refreshing the info is caught, so
                        // the remaining updates still run.
                        try {
                            val startInfo = host.startInfo
                            if (startInfo != null) {
                                startInfo.refresh(host.buildInfo(startEntry))
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    val endEntry = host.entries().entryFor(host.endFocusId) as NodeEntry?
                    if (endEntry != null) {
                        try {
                            val endInfo = host.endInfo
                            if (endInfo != null) {
                                endInfo.refresh(host.buildInfo(endEntry))
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    // Invalidates the host view before the range maps are updated.
                    host.view.invalidate()
                    val targetEntry = host.entries().entryFor(key) as NodeEntry?
                    if (targetEntry != null) {
                        val node = targetEntry.node
                        if (node != null) {
                            val layoutNode = node.layoutNode
                            if (layoutNode != null) {
                                // Bounds are stored under the node's key, and the subtree notice
                                // is sent only when the entry has a node with a layout node.
                                if (startBound != null) {
                                    host.startRanges.put(key, startBound)
                                }
                                if (endBound != null) {
                                    host.endRanges.put(key, endBound)
                                }
                                host.notifySubtreeChanged(layoutNode)
                            }
                        }
                    }
                }
                // Records the current provider values whether or not anything changed, so the next
                // call measures change from this point.
                if (startBound != null) {
                    snapshot.startValue = (startBound.valueProvider as NoArgAction).invoke() as Float?
                }
                if (endBound != null) {
                    snapshot.endValue = (endBound.valueProvider as NoArgAction).invoke() as Float?
                }
                return Unit
            }
            13 -> {
                // Calls the callback with false and the ref's current element.
                val confirmed = false
                val result = (capturedSecond as Ref.ObjectRef<Any?>).element
                (capturedFirst as BindConfirmCallback).invoke(confirmed, result)
                return Unit
            }
            14 -> {
                val state = capturedFirst as androidx.compose.runtime.f0_2<Any?>
                state.value = false
                (capturedSecond as androidx.compose.runtime.f0_2<Any?>).value = true
                return Unit
            }
            15 -> {
                // Sets the captured holder to false and turns the activity's loading state off.
                val state = capturedSecond as androidx.compose.runtime.f0_2<Any?>
                state.value = false
                (capturedFirst as AIDancingActivity).setLoading(false)
                return Unit
            }
            16 -> {
                // Sends the scene data as JSON under "effect" with result code 1; the result is
                // set before finish so the calling activity receives it.
                val intent = Intent()
                intent.putExtra("effect", GsonHolder.GSON.toJson(capturedFirst as SceneData))
                val activity = capturedSecond as AIDancingTemplateActivity
                activity.setResult(1, intent)
                activity.finish()
                return Unit
            }
            17 -> {
                CommonUtils.hideKeyboard(capturedFirst as AIImageActivity, capturedSecond as View)
                return Unit
            }
            18 -> {
                // Opens the template activity through the captured launcher, using the first value
                // as context.
                val intent = Intent(capturedFirst as Context, AIImageTemplateActivity::class.java)
                (capturedSecond as ActivityLauncher<Intent>).launch(intent)
                return Unit
            }
            19 -> {
                val intent = Intent()
                // Same as case 16, with the JSON stored under "scene".
                intent.putExtra("scene", GsonHolder.GSON.toJson(capturedFirst as SceneData))
                val activity = capturedSecond as AIImageTemplateActivity
                activity.setResult(1, intent)
                activity.finish()
                return Unit
            }
            // Stores the captured resource in the captured holder.
            20 -> {
                (capturedSecond as androidx.compose.runtime.f0_2<Any?>).value = capturedFirst as Resource
                return Unit
            }
            21 -> {
                val model: CameraPreviewViewModel = (capturedFirst as AINumberCameraActivity).viewModel
                val lifecycleOwner = capturedSecond as LifecycleOwner
                val value = model.cameraSelector.value
                val selector = CameraSelector.DEFAULT_FRONT_CAMERA
                // Front camera switches to back; any other selector, including none, switches to
                // front.
                val nextSelector = if (value == selector) CameraSelector.DEFAULT_BACK_CAMERA else selector
                model.mutableCameraSelector.value = nextSelector
                return Unit
            }
            22 -> {
                val state = capturedSecond as androidx.compose.runtime.f0_2<Any?>
                // Sets the captured holder to false and turns the activity's loading state off.
                state.value = false
                (capturedFirst as AINumberRecordingActivity).setLoading(false)
                return Unit
            }
            23 -> {
                val state = capturedSecond as androidx.compose.runtime.f0_2<Any?>
                // Same as case 22, for the photo effect activity.
                state.value = false
                (capturedFirst as AIPhotoEffectActivity).setLoading(false)
                return Unit
            }
            24 -> {
                val intent = Intent()
                // Same as case 16, with the JSON stored under "effect".
                intent.putExtra("effect", GsonHolder.GSON.toJson(capturedFirst as SceneData))
                val activity = capturedSecond as AIPhotoEffectTemplateActivity
                activity.setResult(1, intent)
                activity.finish()
                return Unit
            }
            25 -> {
                // Cases 25 to 28 hide the keyboard for the captured view, each from a different
                // activity type.
                CommonUtils.hideKeyboard(capturedFirst as AIVideoActivity, capturedSecond as View)
                return Unit
            }
            26 -> {
                CommonUtils.hideKeyboard(capturedFirst as AIVideoMultipleActivity, capturedSecond as View)
                return Unit
            }
            27 -> {
                CommonUtils.hideKeyboard(capturedFirst as AIVideoStartEndActivity, capturedSecond as View)
                return Unit
            }
            28 -> {
                CommonUtils.hideKeyboard(capturedFirst as AIVideoTextActivity, capturedSecond as View)
                return Unit
            }
            else -> {
                (capturedFirst as AccountSettingActivity).setLoading(false)
                (capturedSecond as androidx.compose.runtime.f0_2<Any?>).value = false
                return Unit
            }
        }
    }
}

/*
 * Packs many unrelated no-argument actions into one class. Each instance holds a target and a case
 * number, and invoke casts the target to the type that case expects, then runs that action. Cases
 * include flipping a boolean state, grouping table entries by key, resuming a frame awaiter under
 * a lock, finding the longest animation duration and dispatching pending state-change
 * notifications. A target of the wrong type fails with ClassCastException at its cast, so each
 * caseId must be paired with a matching target.
 */
package app.home.scene

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.R0_2
import androidx.compose.runtime.T_2
import androidx.compose.runtime.U_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.j0_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.x0_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.i
import androidx.compose.ui.window.isAttached
import androidx.compose.ui.platform.n
import androidx.compose.runtime.b
import androidx.compose.runtime.d
import androidx.compose.runtime.t
import androidx.compose.runtime.u
import androidx.collection.a
import androidx.collection.b
import androidx.collection.c
import androidx.collection.f
import app.animation.ContextLookups
import app.animation.TimedState
import app.collections.GroupedValueMap
import app.draw.DrawCacheNode
import app.draw.LayerCache
import app.focus.FocusEventNode
import app.ui.callbacks.NoArgAction
import app.geometry.SizeValue
import app.dispatch2.TaggedHolder as HostViewRef
import app.preview.AnimationClock
import app.preview.clock.DurationClock
import app.preview.clock.RepeatingClock
import app.saving.SavedValueHolder
import app.scale.ScaleProvider
import app.snapshot.ObservedScopeMap
import app.snapshot.SnapshotGlobals
import app.snapshot.StateObserver
import app.source.SourceEntry
import app.source.SourceOwner
import app.text.style.BrushSpan
import app.textinput.TextInputTarget
import app.toggle.ToggleModel
import app.toggle.ToggleNode
import app.ui.callbacks.DeferredAction
import layout.NodeUtils
import app.ui.platform.OwnerView
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

// Runs one of several small actions on the target, chosen by caseId.
class SwitchLambda : NoArgAction {
    /**
     * Values 0 through 19 have their own branches. Every other value, negatives included, runs the
     * final TimedState branch.
     */
    val caseId: Int
    val target: Any?

    constructor(composer: p_2, reference: b0_2) {
        // This constructor always selects case 5 and stores the composer as the target.
        caseId = 5
        target = composer
    }

    constructor(target: Any?, caseId: Int) {
        this.caseId = caseId
        this.target = target
    }

    override operator fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                (target as DeferredAction).invoke()
                Unit
            }
            1 -> SourceEntry(target as SourceOwner, 0)
            2 -> {
                val model = target as ToggleModel
                // Reads and writes the same expanded state, so each call flips it: true becomes
                // false, and the next call restores true.
                val toggled = !((model.expanded as R0_2<Any?>).value as Boolean)
                (model.expanded as R0_2<Any?>).value = toggled
                Unit
            }
            3 -> {
                NodeUtils.invalidateNode(target as ToggleNode)
                Unit
            }
            4 -> (target as ScaleProvider).valueFor(125)
            5 -> throw NullPointerException()
            6 -> {
                // Groups the table's entries by key. The key is entry.a alone when entry.b is
                // null, otherwise a T_2 of both, so equal a with different b values land under
                // different keys.
                val table = target as j0_2
                val size = table.a.size
                val groupedMap = androidx.collection.N_2<Any, Any?>(size)
                val entries = table.a
                val entryCount = entries.size
                for (index in 0 until entryCount) {
                    val entry = entries[index] as U_2
                    var value: Any? = entry
                    val data = entry.b
                    val entryKey = entry.a
                    val key: Any = if (data != null) {
                        T_2(entryKey, entry.b)
                    } else {
                        entryKey
                    }
                    // A negative slot is treated as absent, and its bitwise inverse is the
                    // insertion index: slot -4 inserts at 3.
                    val slot = groupedMap.f(key)
                    val absent = slot < 0
                    val existing: Any? = if (absent) null else groupedMap.c[slot]
                    // The first entry for a key is stored as itself. A second one moves both into
                    // a new I_2, and later ones are appended, so entries e1, e2 and e3 under one
                    // key end as an I_2 holding e1, e2, e3 in that order.
                    if (existing != null) {
                        if (existing is androidx.collection.I_2<*>) {
                            (existing as androidx.collection.I_2<Any?>).a(value)
                            value = existing
                        } else {
                            val bucket = androidx.collection.I_2<Any?>(2)
                            bucket.a(existing)
                            bucket.a(value)
                            value = bucket
                        }
                    }
                    if (absent) {
                        val insertAt = slot.inv()
                        groupedMap.b[insertAt] = key
                        groupedMap.c[insertAt] = value
                    } else {
                        groupedMap.c[slot] = value
                    }
                }
                GroupedValueMap(groupedMap)
            }
            7 -> {
                val recomposer = target as x0_2
                // The continuation is taken and the state checked under recomposer.b. At or before
                // ShuttingDown, it throws CancellationException with recomposer.d as cause, even
                // if a continuation was taken.
                val continuation = synchronized(recomposer.b) {
                    val pending = recomposer.u()
                    if ((recomposer.t.value as r0_2) <= r0_2.ShuttingDown) {
                        throw CancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            recomposer.d
                        )
                    }
                    pending
                }
                // Resumption happens after the lock is released. A null result resumes nothing.
                continuation?.resume(Unit)
                Unit
            }
            8 -> {
                val systemService = ((target as HostViewRef).first as View).context.getSystemService("input_method")
                systemService as InputMethodManager
            }
            9 -> BaseInputConnection((target as TextInputTarget).view, false)
            10 -> {
                val span = target as BrushSpan
                var shader: Any? = null
                // 9205357640488583168L is the packed marker for an unspecified size
                if (((span.sizeState as R0_2<Any?>).value as SizeValue).packedValue != 9205357640488583168L) {
                    if (!SizeValue.isEmpty(((span.sizeState as R0_2<Any?>).value as SizeValue).packedValue)) {
                        val packedSize = ((span.sizeState as R0_2<Any?>).value as SizeValue).packedValue
                        shader = span.brush.create(packedSize)
                    }
                }
                shader
            }
            11 -> {
                val childAt = (target as ComposeViewAdapter).getChildAt(0)
                val childAt1 = (childAt as ComposeView).getChildAt(0)
                // Only a child that is an OwnerView gets n() called on its root.
                val owner = if (childAt1 is OwnerView) childAt1 else null
                if (owner != null) {
                    AndroidComposeView.n((owner as AndroidComposeView).root)
                }
                // The modified set is read under SnapshotGlobals.lock. The global snapshot
                // advances only when that set is non-null and h() returns true.
                val hasChanges = synchronized(SnapshotGlobals.lock) {
                    val modified = SnapshotGlobals.globalSnapshot.modified
                    modified != null && modified.h()
                }
                if (hasChanges) {
                    SnapshotGlobals.advance()
                }
                Unit
            }
            12 -> {
                val clock = target as AnimationClock
                val iterator = clock.transitionClocks.values
                    .plus(clock.visibilityClocks.values)
                    .plus(clock.valueClocks.values)
                    .plus(clock.contentClocks.values)
                    .iterator()
                // The longest maxDuration across transition, visibility, value and content clocks,
                // or null when all four maps are empty.
                val longest: Long?
                if (!iterator.hasNext()) {
                    longest = null
                } else {
                    var current = (iterator.next() as DurationClock).maxDuration()
                    while (iterator.hasNext()) {
                        val candidate = (iterator.next() as DurationClock).maxDuration()
                        if (current < candidate) {
                            current = candidate
                        }
                    }
                    longest = current
                }
                val durationMax = longest ?: 0L
                val repeatingIterator = clock.repeatingClocks.values.iterator()
                var iterationMax: Long? = null
                if (repeatingIterator.hasNext()) {
                    var current = (repeatingIterator.next() as RepeatingClock).iterationDuration()
                    while (repeatingIterator.hasNext()) {
                        val candidate = (repeatingIterator.next() as RepeatingClock).iterationDuration()
                        if (current < candidate) {
                            current = candidate
                        }
                    }
                    iterationMax = current
                }
                // Empty groups count as 0, and the larger maximum wins. Durations 300 and 500 with
                // one repeating clock of 400 give 500; no clocks at all give 0.
                Math.max(durationMax, iterationMax ?: 0L)
            }
            13 -> {
                val holder = target as SavedValueHolder
                val saver = holder.saver
                val value = holder.value
                // A null value throws IllegalArgumentException before the saver is called.
                if (value == null) {
                    throw IllegalArgumentException("Value should be initialized")
                }
                saver.save(holder, value)
            }
            14 -> {
                // Dispatch repeats while drainChanges returns true.
                do {
                    val observer = target as StateObserver
                    synchronized(observer.lock) {
                        // The flag blocks re-entry: a call made while it is set skips dispatch.
                        // The finally block clears it even if an onChanged callback throws.
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                val maps = observer.observedMaps
                                val content = maps.content
                                val mapCount = maps.size
                                for (mapIndex in 0 until mapCount) {
                                    val scopeMap = content[mapIndex] as ObservedScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val elements = invalidated.b
                                    val metadata = invalidated.a
                                    val lastGroup = metadata.size - 2
                                    // Metadata shorter than 2 leaves lastGroup negative, so no
                                    // slots are visited.
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        // Walks the set's metadata words and visits every occupied slot
                                        while (true) {
                                            var word = metadata[group]
                                            // Groups whose word passes this mask test are skipped
                                            // whole. The walk still stops at lastGroup through the
                                            // check below.
                                            if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                                // Each group before the last visits 8 slots and the
                                                // last visits 7. For example, with metadata of size
                                                // 3, lastGroup is 1, so group 0 gets 8 slots and
                                                // group 1 gets 7.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    // A slot counts when its low byte is below 128. Its
                                                    // element sits at group times 8 plus slot, so group
                                                    // 2 slot 3 reads element 19. The word shifts 8 bits
                                                    // per slot.
                                                    if ((word and 0xffL) < 128L) {
                                                        val element = elements[(group shl 3) + slot]
                                                        scopeMap.onChanged.invoke(element)
                                                    }
                                                    word = word shr 8
                                                }
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    invalidated.b()
                                }
                            } finally {
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (StateObserver.drainChanges(target as StateObserver))
                Unit
            }
            15 -> {
                val node = target as DrawCacheNode
                var cache = node.layerCache
                // The cache is created on first use and kept on the node. A cache without a
                // graphics context is reset before the owner's context is assigned.
                if (cache == null) {
                    cache = LayerCache()
                    node.layerCache = cache
                }
                if (cache.graphicsContext == null) {
                    val graphicsContext = NodeUtils.requireOwner(node).graphicsContext
                    cache.reset()
                    cache.graphicsContext = graphicsContext
                }
                cache
            }
            16 -> {
                val popup = target as PopupLayout
                // True only when i() returns attached coordinates and popupContentSize is set.
                val coordinates = popup.i()
                (if (coordinates != null && coordinates.isAttached()) coordinates else null) != null &&
                    popup.popupContentSize != null
            }
            17 -> target
            18 -> {
                (target as FocusEventNode).invalidateFocus()
                Unit
            }
            19 -> ContextLookups.fromContext((target as CoroutineScope).coroutineContext)
            else -> {
                val tracker = target as TimedState
                val source = tracker.source
                // With no source, lastTime becomes 0.
                tracker.lastTime = if (source != null) source.currentTime() else 0L
                Unit
            }
        }
    }
}

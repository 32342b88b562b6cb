/*
 * Keeps values untyped in shared fields and, when invoked, casts them back according to selector.
 * Selector 0 calls AIModelRenderer.RecordingContent, selector 1 runs a remembered DeferredTask for
 * a ComposeViewAdapter, and any other value calls s1.i_2.b. The first constructor takes selector
 * from its caller, while the second fixes it at 1. Each branch casts the fields to the types its
 * target needs, so the values stored must match the chosen selector or a ClassCastException
 * follows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambda

import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.*
import androidx.compose.ui.tooling.ComposeViewAdapter
import com.dallezo.yixiao.aimagictools.ui.activity.MyRecordingActivity
import app.ui.AIModelRenderer
import app.ui.callbacks.DeferredTask
import app.ui.callbacks.RecordingResetAction
import app.home.scene.SwitchLambda

class SwitchedRenderLambda : kotlin.jvm.internal.Lambda<kotlin.Unit>, (l_2, Int) -> Unit {
    /**
     * This picks the branch in invoke. The first constructor takes it from the caller, and the
     * second always sets it to 1.
     */
    val selector: Int
    val context: Any?
    val time: Long
    val callback: Any?
    val first: Any?
    val second: Any?
    val changed: Int

    /**
     * Used for selector 0 and for values above 1. Selector 0 casts first and second to
     * RecordingResetAction, while the other branch casts first to s1.t and second to k0.d_2, so
     * the arguments must fit the selector given.
     */
    constructor(
        context: Any?,
        time: Long,
        callback: () -> Unit,
        first: Any?,
        second: Function<*>,
        changed: Int,
        selector: Int,
    ) : super(2) {
        this.selector = selector
        this.context = context
        this.time = time
        this.callback = callback
        this.first = first
        this.second = second
        this.changed = changed
    }

    /**
     * The two strings go into context and callback, the class into first and the adapter into
     * second. These are exactly the slots the selector 1 branch reads back.
     */
    constructor(
        context: String,
        callback: String,
        first: Class<*>,
        changed: Int,
        second: ComposeViewAdapter,
        time: Long,
    ) : super(2) {
        this.selector = 1
        this.context = context
        this.callback = callback
        this.first = first
        this.changed = changed
        this.second = second
        this.time = time
    }

    override fun invoke(p1: l_2, p2: Int) {
        when (selector) {
            0 -> {
                val change = androidx.compose.runtime.w_2.z(changed or 1)
                // The context is cast to MyRecordingActivity, and both first and second are cast
                // to RecordingResetAction.
                AIModelRenderer.RecordingContent(
                    context as MyRecordingActivity,
                    time,
                    callback as () -> Unit,
                    first as RecordingResetAction,
                    second as RecordingResetAction,
                    p1,
                    change,
                )
            }
            1 -> {
                // composer.K receives bit 0 of p2 and whether the low two bits differ from 2, and
                // its result decides whether this branch composes. For example, p2 = 6 passes 0
                // and false.
                val parametersChanged = (p2 and 3) != 2
                val composer = p1 as p_2
                if (composer.K(p2 and 1, parametersChanged)) {
                    val name = context as String
                    val nameChanged = composer.g(name)
                    val secondName = callback as String
                    // The check results are ORed together, so any single true makes invalid true
                    // and forces a new DeferredTask.
                    val inputsChanged = nameChanged or composer.g(secondName) or composer.i(composer) or
                        composer.i(first as Class<*>) or composer.e(changed)
                    val adapter = second as ComposeViewAdapter
                    val invalid = inputsChanged or composer.i(adapter)
                    var task = composer.H()
                    val empty = androidx.compose.runtime.k_2.a
                    // The value from H is reused as the task unless invalid is true or the value
                    // is the k_2.a marker. In either of those cases, a new DeferredTask is built
                    // and handed to e0.
                    if (invalid || task === empty) {
                        task = DeferredTask(name, secondName, composer, first as Class<*>, changed, second as ComposeViewAdapter)
                        composer.e0(task)
                    }
                    val runTask = task as () -> Unit
                    // A time of 0 or more wires the adapter's clock inside the block keyed
                    // -967474306. A negative time opens and at once closes the block keyed
                    // -966247109, so every T call is matched by p(false).
                    if (time >= 0L) {
                        composer.T(-967474306)
                        val adapterChanged = composer.i(adapter)
                        var onSeek = composer.H()
                        // SwitchLambda(adapter, 11) is reused by the same rule as the task, and it
                        // is wrapped in k1.q_2 before being assigned to adapter.clock.
                        if (adapterChanged || onSeek === empty) {
                            onSeek = SwitchLambda(adapter, 11)
                            composer.e0(onSeek)
                        }
                        val seekCallback = onSeek as () -> Unit
                        adapter.clock = k1.q_2(seekCallback)
                        composer.p(false)
                    } else {
                        composer.T(-966247109)
                        composer.p(false)
                    }
                    // The task runs on every pass where K returned true, after the clock has been
                    // set whenever time is non-negative.
                    runTask.invoke()
                } else {
                    // When K returns false, only N is called, and neither the task nor
                    // adapter.clock is touched.
                    composer.N()
                }
            }
            else -> {
                // Any selector other than 0 or 1 ends up here, where the remaining fields are cast
                // and passed to s1.i_2.b with the current composer.
                val change = androidx.compose.runtime.w_2.z(changed or 1)
                val mediaItem = second as k0.d_2
                s1.i_2.b(
                    context as o0.d_2,
                    time,
                    callback as () -> Unit,
                    first as s1.t,
                    mediaItem,
                    p1,
                    change,
                )
            }
        }
    }
}

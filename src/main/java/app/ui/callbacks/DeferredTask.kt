/*
 * Packs five unrelated zero-argument actions into one class. Each secondary constructor fixes a
 * taskKind from 0 to 4 and spreads its arguments over the same six untyped slots, and invoke casts
 * those slots back according to taskKind. Kind 0 builds a dancing-generation task and runs it on
 * its activity. Kind 1 changes the image screen's selected mode and launches an image load in a
 * coroutine. Kind 2 sets a novel screen loading and raises one of four flags, kind 3 makes a call
 * whose reflection failures are unwrapped onto a ComposeViewAdapter, and kind 4 returns a new
 * ViewFactoryHolder's layout node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.Owner
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import modes.AITaskType
import app.ai.task.DancingGenerateTask as DancingTaskRunnable
import androidx.compose.runtime.t
import app.ui.ComposeHelper
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINovelActivity
import com.ql.recovery.bean.Resource
import com.ql.recovery.bean.SceneData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Arrays

// Shared deferred action; [taskKind] selects which of the constructors' behaviours runs.
class DeferredTask private constructor(
    private val taskKind: Int,
    private val index: Int,
    private val host: Any?,
    private val payload: Any?,
    private val scope: Any?,
    private val state: Any?,
    private val extra: Any?
) : () -> Any? {

    /**
     * Kind 1 mapping: imageIndex goes to index, activity to host, resource to payload, scope to
     * scope, imageIndexState to state and pagerState to extra, and invoke reads them back from
     * exactly those slots.
     */
    constructor(
        imageIndex: Int,
        activity: AIImageActivity,
        resource: Resource,
        scope: CoroutineScope,
        imageIndexState: androidx.compose.runtime.d0_2,
        pagerState: N.d_2
    ) : this(1, imageIndex, activity, resource, scope, imageIndexState, pagerState)

    /**
     * Kind 4 mapping differs from the parameter order: compositeKey becomes index, factory goes to
     * host, parentContext to payload, context to scope, stateRegistry to state and ownerView to
     * extra. Because invoke later casts extra to Owner, the view passed here must also implement
     * Owner.
     */
    constructor(
        context: Context,
        factory: (Context) -> View,
        parentContext: androidx.compose.runtime.n_2?,
        stateRegistry: l0.h_2?,
        compositeKey: Int,
        ownerView: View
    ) : this(4, compositeKey, factory, parentContext, context, stateRegistry, ownerView)

    /**
     * Kind 0 mapping: activity goes to host, scene to payload, context to scope, imageUri to state
     * and modelId to extra.
     */
    constructor(
        activity: AIDancingActivity,
        scene: SceneData,
        context: Context,
        index: Int,
        imageUri: Uri,
        modelId: String
    ) : this(0, index, activity, scene, context, imageUri, modelId)

    /**
     * Kind 2 stores the four flags in payload, scope, state and extra in that order, so index 0 to
     * 3 later selects firstShown to fourthShown.
     */
    constructor(
        activity: AINovelActivity,
        index: Int,
        firstShown: MutableState<Boolean>,
        secondShown: MutableState<Boolean>,
        thirdShown: MutableState<Boolean>,
        fourthShown: MutableState<Boolean>
    ) : this(2, index, activity, firstShown, secondShown, thirdShown, fourthShown)

    /**
     * Kind 3 stores methodName in host and className in extra, crossing the parameter order;
     * composer goes to payload, providerClass to scope, adapter to state and providerIndex to
     * index.
     */
    constructor(
        className: String,
        methodName: String,
        composer: androidx.compose.runtime.p_2,
        providerClass: Class<*>,
        providerIndex: Int,
        adapter: ComposeViewAdapter
    ) : this(3, providerIndex, methodName, composer, providerClass, adapter, className)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // The constructors only produce kinds 0 to 4, so the else branch is reached only by kind
        // 4.
        when (taskKind) {
            0 -> {
                ComposeHelper.tabKey = "video_gen"
                val imageUri = state as Uri
                val modelId = extra as String
                val scene = payload as SceneData
                val activity = host as AIDancingActivity
                val context = scope as Context
                // The slots are cast back to their constructor types and passed straight through,
                // with the second argument fixed at 0.
                val task = DancingTaskRunnable(index, 0, scene, activity, context, imageUri, modelId)
                activity.runTask(task)
                return Unit
            }
            1 -> {
                (state as androidx.compose.runtime.N0_2).t(index)
                // valueOf throws IllegalArgumentException when the resource's type string names no
                // AITaskType constant. The state call above has already run by then, but the
                // selected mode is not changed and no load is launched.
                val taskType = AITaskType.valueOf((payload as Resource).type)
                (host as AIImageActivity).selectedMode.value = taskType
                // The mode switch happens synchronously on this call, while the ImageLoadTask,
                // built from the pager state and the same index, runs later as the coroutine block
                // in the given scope.
                val loader = ImageLoadTask(extra as N.d_2, index, null)
                (scope as CoroutineScope).launch(block = loader)
                return Unit
            }
            2 -> {
                (host as AINovelActivity).setLoading(true)
                when (index) {
                    0 -> (payload as MutableState<Boolean>).value = true
                    1 -> (scope as MutableState<Boolean>).value = true
                    2 -> (state as MutableState<Boolean>).value = true
                    3 -> (extra as MutableState<Boolean>).value = true
                }
                return Unit
            }
            3 -> {
                try {
                    val className = extra as String
                    val methodName = host as String
                    val composer = payload as androidx.compose.runtime.p_2
                    val providerClass = scope as Class<*>
                    // The argument array is built from providerIndex and providerClass, and a
                    // fresh copy of it is passed on as the final argument.
                    val args = i3.a_2.A(index, providerClass)
                    j1.a_2.b(className, methodName, composer, Arrays.copyOf(args, args.size))
                } catch (e: Throwable) {
                    // Unwrap reflection wrappers and hand the underlying cause to the adapter before rethrowing
                    var cause: Throwable = e
                    // Walks down the cause chain while the current throwable is a
                    // ReflectiveOperationException. It stops at the first non-reflective cause, or
                    // keeps the wrapper when it has no cause. For example, an
                    // InvocationTargetException wrapping an IllegalStateException leaves cause as
                    // the IllegalStateException.
                    while (cause is ReflectiveOperationException) {
                        cause = cause.cause ?: break
                    }
                    val holder = (state as ComposeViewAdapter).h
                    // The unwrapped cause is assigned while holding the monitor of holder.c.
                    synchronized(holder.c) {
                        holder.b = cause
                    }
                    // The original, still-wrapped throwable is rethrown, so the caller sees e
                    // while the adapter keeps only the unwrapped cause.
                    throw e
                }
                return Unit
            }

            else -> {
                // This is the only branch whose result is not Unit: it returns the layout node of
                // a holder built from the kind 4 slots.
                val owner = extra as Owner
                return ViewFactoryHolder(
                    scope as Context,
                    host as (Context) -> View,
                    payload as androidx.compose.runtime.n_2?,
                    state as l0.h_2?,
                    index,
                    owner
                ).layoutNode
            }
        }
    }
}

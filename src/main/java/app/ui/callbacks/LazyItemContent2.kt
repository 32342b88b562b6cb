/*
 * Draws one item of a lazy list for one of three screens, picked by variant: a selectable scene
 * card on AIDancingActivity, a result card on AIImageFixActivity, or a template card on
 * AIImageTemplateActivity. Each public constructor fixes the variant and stores its own arguments
 * in the five generic slots. invoke casts those slots back in the same order, so constructor and
 * branch must stay in step. Every branch first updates the changed flags from the position and may
 * skip the item; otherwise it reads the entry at that position and builds the card, wiring click
 * actions from other callback classes.
 */
package app.ui.callbacks

import android.content.Context
import androidx.compose.foundation.layout.align
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier as FillElement
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import app.ui.AIModelRenderer
import compose.coil.SingletonAsyncImageKt
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageFixActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageTemplateActivity
import com.ql.recovery.bean.SceneData
import kotlin.jvm.internal.Lambda
import v0.e
import app.ui.callbacks.SceneNavigationAction as TemplateItemLauncher

/**
 * Compose 惰性列表项内容回调
 * 渲染 AIDancingActivity、AIImageFixActivity 或 AIImageTemplateActivity 的惰性列表项。
 */
class LazyItemContent2 private constructor(
    val variant: Int,
    val number: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Variant 2 slots: first holds the scenes, second the activity, third indexState, fourth the
     * context and fifth the launcher; the else branch reads them back in that order.
     */
    constructor(
        number: Int,
        context: Context,
        indexState: d0_2,
        activity: AIImageTemplateActivity,
        launcher: d.h_2,
        scenes: m0.p_2<Any?>
    ) : this(2, number, scenes, activity, indexState, context, launcher)

    /**
     * Variant 1 slots: first holds the activity, second the result URLs, third the original URLs,
     * fourth the context and fifth onItemAction.
     */
    constructor(
        number: Int,
        context: Context,
        activity: AIImageFixActivity,
        resultImageUrls: List<*>,
        originalImageUrls: List<*>,
        onItemAction: (Any?) -> Any?
    ) : this(1, number, activity, resultImageUrls, originalImageUrls, context, onItemAction)

    /**
     * Variant 0 slots: first holds the scenes, second selectedTemplate, third stateForName4,
     * fourth stateForName3 and fifth the activity.
     */
    constructor(
        scenes: m0.p_2<Any?>,
        number: Int,
        selectedTemplate: f0_2<*>,
        activity: AIDancingActivity,
        stateForName4: f0_2<*>,
        stateForName3: f0_2<*>
    ) : this(0, number, scenes, selectedTemplate, stateForName4, stateForName3, activity)


    /**
     * In every branch p0 is the item scope, p1 the position, p2 the composer and p3 the changed
     * flags.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {

        when (variant) {
            0 -> {
                val itemsScope = p0 as K.b_2
                val position = (p1 as Number).toInt()
                val composer = p2 as l_2
                var changed = (p3 as Number).toInt()

                // When bits 4 to 6 of changed are clear, one of them is set from
                // composer.e(position): 32 if it returns true, 16 otherwise, so changed = 0
                // becomes 16 or 32.
                if ((changed and 0x70) == 0) {
                    changed = changed or (if ((composer as p_2).e(position)) 32 else 16)
                }

                // The item is skipped, after N(), only when the masked bits equal 0x90 and x()
                // returns true. For example, changed = 0x90 masks to 0x90 and may skip, while
                // changed = 16 masks to 16 and always draws.
                if ((changed and 0x2D1) == 0x90 && (composer as p_2).x()) {
                    (composer as p_2).N()
                    return Unit
                }

                val sceneList = first as m0.p_2<Any?>
                val scene = sceneList.get(position) as SceneData

                val card = o0.m_2.a
                // The size call receives number * 0.2 and a fixed 107; with number 500 the first
                // argument is 100.
                val fillMaxWidth = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.k(card, number * 0.2f),
                    107f
                )
                val cornerShape = j.a_2.g(fillMaxWidth, Q.e_2.a(8f))
                val stateForName1 = second as f0_2<*>
                // A scene counts as selected when the selectedTemplate state's string equals
                // scene.template; a null state value matches only a null template.
                val isSelected = (stateForName1.value as String?) == scene.template
                val selectedModifier =
                    AIModelRenderer.selectable(cornerShape, isSelected, NavActionLambda.ACTION_INSTANCE_1)
                val stateForName4 = third as f0_2<*>
                val activityRef = fifth as AIDancingActivity
                val stateForName3 = fourth as f0_2<*>

                // A click runs an ActionDispatcher built with variant 3 from the scene, the
                // activity and the other two states, layered on the selectable modifier.
                val clickModifier =
                    AIModelRenderer.clickable(
                        selectedModifier,
                        0L,
                        ActionDispatcher(
                            scene,
                            activityRef,
                            stateForName4,
                            stateForName3,
                            3
                        ) as kotlin.jvm.functions.Function0<Unit>,
                        composer,
                        0,
                        1
                    )
                val contentAlignment = o0.c_2.a
                val measurePolicy = I.r_2.d(contentAlignment, false)
                val composerImpl = composer as p_2
                val compoundKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = o0.a_2.d(composer, clickModifier)
                val factory = M0.i_2.b
                composerImpl.X()
                // The branch on O chooses between handing factory to l and calling h0. After it,
                // measurePolicy, localMap and the materialized modifier are each written through
                // w_2.w with their own M0.i_2 key.
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.w_2.w(composer, measurePolicy, M0.i_2.e)
                androidx.compose.runtime.w_2.w(
                    composer,
                    localMap,
                    M0.i_2.d
                )
                val setCompositeKeyHash = M0.i_2.f
                // The compound key hash read before the node is compared with H() here, and u runs
                // only when O is set or the two differ.
                if (composerImpl.O || composerImpl.H() != compoundKeyHash) {
                    androidx.camera.core.impl.utils.a_2.u(
                        compoundKeyHash,
                        composerImpl,
                        compoundKeyHash,
                        setCompositeKeyHash
                    )
                }
                androidx.compose.runtime.w_2.w(composer, materialized, M0.i_2.c)
                val boxScope = androidx.compose.foundation.layout.b_2.a

                // The URL is read from the list again at the same position, so it is the same as
                // scene.photoUrl.
                val photoUrl = (sceneList.get(position) as SceneData).photoUrl
                val contentScale = K0.i_2.a
                val element: FillElement = androidx.compose.foundation.layout.c_2.c
                SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                    photoUrl,
                    "照片背景",
                    element,
                    null,
                    null,
                    null,
                    contentScale,
                    0.0f,
                    null,
                    0,
                    false,
                    null,
                    composer,
                    1573296,
                    0,
                    4024
                )

                // A fixed-colour background is built on the same element and emitted in the box
                // after the image.
                val background = androidx.compose.foundation.a_2.b(
                    element,
                    v0.J_2.d(2618758164L),
                    v0.J_2.a
                )
                I.d_2.b(composer, background)

                // The icon, described as 播放, is loaded by drawable id and aligned inside the box
                // on a modifier that gets a fixed 20.
                val painter = E0.c_2.W(2131231373, composer, 0)
                val playAlignment = boxScope.align(
                    androidx.compose.foundation.layout.c_2.k(card, 20f),
                    o0.c_2.e
                )
                a.b_2.f(
                    painter,
                    "播放",
                    playAlignment,
                    null,
                    null,
                    0f,
                    null,
                    composer,
                    56,
                    120
                )

                val titlePadding =
                    androidx.compose.foundation.layout.a_2.n(card, 0f, 0f, 0f, 5f, 7)
                val titleAlignment = boxScope.align(titlePadding, o0.c_2.h)
                a0.t1_2.b(
                    scene.title,
                    titleAlignment,
                    v0.q_2.e,
                    j0.c_2.L(10),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    3456,
                    3120,
                    120816
                )
                composerImpl.p(true)
                return Unit
            }

            1 -> {
                val itemScope = p0 as L.j_2
                val position = (p1 as Number).toInt()
                val composer = p2 as l_2
                var changed = (p3 as Number).toInt()

                if ((changed and 0x70) == 0) {
                    changed = changed or (if ((composer as p_2).e(position)) 32 else 16)
                }

                if ((changed and 0x2D1) == 0x90 && (composer as p_2).x()) {
                    (composer as p_2).N()
                    return Unit
                }

                // Both URL lists are indexed with the same position, so each needs at least
                // position + 1 entries or get throws IndexOutOfBoundsException; entries may be
                // null.
                val resultImageUrl = (second as List<*>)[position] as String?
                val originalImageUrls = third as List<*>
                val originalImageUrl = originalImageUrls[position] as String?

                val context = fourth as Context
                val resources = context.resources

                // Drawable names are one-based: position 0 looks up modify_before_1,
                // modify_after_1 and modify_small_1 in the activity's package, and getIdentifier
                // returns 0 when no such drawable exists.
                val modifyBeforeImageResId =
                    resources.getIdentifier(
                        "modify_before_${position + 1}",
                        "drawable",
                        (first as AIImageFixActivity).packageName
                    )
                val modifyAfterImageResId =
                    context.resources.getIdentifier(
                        "modify_after_${position + 1}",
                        "drawable",
                        (first as AIImageFixActivity).packageName
                    )
                val modifySmallImageResId =
                    context.resources.getIdentifier(
                        "modify_small_${position + 1}",
                        "drawable",
                        (first as AIImageFixActivity).packageName
                    )

                @Suppress("UNCHECKED_CAST")
                val configureApp = fifth as (Any?) -> Any?
                val callbackForPosition = ItemCallback(position, 0, originalImageUrls as List<Any>, configureApp as (Any?) -> Unit)
                // (number shl 15) and 0x380000 keeps bits 4 to 6 of number, moved to bits 19 to
                // 21: number 16 gives 0x80000 and number 7 gives 0.
                AIImageFixActivity.ResultCard(
                    (first as AIImageFixActivity),
                    resultImageUrl,
                    originalImageUrl,
                    modifyBeforeImageResId,
                    modifyAfterImageResId,
                    modifySmallImageResId,
                    callbackForPosition,
                    composer,
                    (number shl 15) and 0x380000
                )
                return Unit
            }

            else -> {
                val lazyItemScope = p0 as M.f_2
                val position = (p1 as Number).toInt()
                val composer = p2 as l_2
                var changed = (p3 as Number).toInt()

                if ((changed and 0x70) == 0) {
                    changed = changed or (if ((composer as p_2).e(position)) 32 else 16)
                }
                if ((changed and 0x2D1) == 0x90 && (composer as p_2).x()) {
                    (composer as p_2).N()
                    return Unit
                }
                val sceneList = first as m0.p_2<Any?>
                val scene = sceneList.get(position) as SceneData
                val index = position
                val composerForm = composer as p_2

                val stateForName4 = third as d0_2
                val changedForState = composerForm.g(stateForName4)
                val changedForIndex = composerForm.g(index)

                val combinedChange = changedForIndex or changedForState

                var remembered = composerForm.H()
                // A new IntStateAction with variant 1 for this position is built and stored
                // through e0 when either g check returns true or H() returns k_2.a; otherwise the
                // object H() returned is reused.
                if (combinedChange || remembered === androidx.compose.runtime.k_2.a) {
                    remembered = IntStateAction(position, stateForName4, 1)
                    composerForm.e0(remembered)
                }

                @Suppress("UNCHECKED_CAST")
                val onModifyClick = remembered as () -> Any?
                val onStartActivity = fourth as Context
                val launchActivity = fifth as d.h_2
                // The selection click is a SceneNavigationAction, imported as
                // TemplateItemLauncher, with variant 2, holding the context, the whole scene list,
                // the position and the launcher.
                val onSelectionClick =
                    TemplateItemLauncher(
                        onStartActivity,
                        sceneList,
                        position,
                        launchActivity,
                        2
                    )
                val activity2 = second as AIImageTemplateActivity
                // shl, and and or share one precedence and group left to right, so the flags are
                // ((number shl 9) and 0x1C00) or 8. For example, number 2 gives 1024 or 8 = 1032,
                // and number 0 gives 8.
                AIImageTemplateActivity.TemplateCard(
                    activity2,
                    scene,
                    onModifyClick,
                    onSelectionClick,
                    composerForm,
                    (number shl 9) and 0x1C00 or 8
                )
                return Unit
            }
        }
    }
}

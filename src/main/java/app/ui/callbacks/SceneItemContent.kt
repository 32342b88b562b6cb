/*
 * Builds Compose content for six kinds of lambda, chosen by kind. Kinds 0 to 4 each draw one scene
 * card of a lazy list for a different activity class, and kind 5 draws the main screen of a
 * navigation route. The six constructor fields are shared by all kinds but hold different things
 * per kind, so each branch of invoke casts them back to the types its constructor stored. A card
 * takes its SceneData from the list by index and builds a clipped, clickable box. It then emits
 * the photo, a tinted overlay, a play icon and the title, in that order, and the click hands the
 * item, activity and both state holders to an ActionDispatcher. Kind 5 keeps one StateSetter for
 * its state holder and passes it, a NavAction, the padding and the view model to
 * MainScreens.mainScreen.
 */
package app.ui.callbacks

import actions.NavAction
import androidx.compose.ui.Modifier as FillElement
import androidx.compose.foundation.layout.align
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.g1
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.w_2
import androidx.compose.runtime.H
import androidx.compose.runtime.N
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.X
import androidx.compose.runtime.e
import androidx.compose.runtime.e0
import androidx.compose.runtime.g
import androidx.compose.runtime.getValue
import androidx.compose.runtime.h0
import androidx.compose.runtime.l
import androidx.compose.runtime.m
import androidx.compose.runtime.p
import androidx.compose.runtime.x
import compose.coil.SingletonAsyncImageKt
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoStartEndActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.SceneData
import com.ql.recovery.bean.getPhotoUrl
import com.ql.recovery.bean.getTitle
import draw.Clipping
import ext.Images
import ext.ModifierExt
import functions.Callback
import graphics.ColorValues
import graphics.Colors
import app.home.scene.StateSetter
import layout.BoxPolicy
import androidx.compose.foundation.layout.PaddingValues as ContentPadding
import layout.Layers
import material.Texts
import measure.ContentScales
import app.ui.modifier.Alignments
import modifiers.BaseModifier
import modifiers.ModifierNodes
import androidx.navigation.NavHostController as RouteController
import node.NodeOps
import res.Painters
import screens.MainScreens
import shapes.Shapes
import state.MutableSceneList
import units.TextUnits

// Kinds 0-4: scene card in a lazy list, one per activity type.
// Kind 5: content of the main navigation route.
class SceneItemContent private constructor(
    val kind: Int,
    val listOrPadding: Any?,
    val stateOrModel: Any?,
    val state: f0_2<*>,
    val widthOrFlags: Int,
    val activityOrController: Any?
) : kotlin.jvm.internal.Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Kind 5 constructor. It stores the padding in listOrPadding, the view model in stateOrModel,
     * the Boolean state in state, the caller's flags in widthOrFlags and the controller in
     * activityOrController, which is where the else branch of invoke looks for each of them.
     */
    constructor(
        padding: ContentPadding,
        model: MainViewModel,
        state: f0_2<Boolean>,
        flags: Int,
        controller: RouteController
    ) : this(5, padding, model, state, flags, controller)

    /**
     * Fixes kind to 0, so the activity must be an AIPhotoEffectActivity. The arguments are stored
     * out of order: clearSelection lands in stateOrModel and selectedKey in state, and the kind 0
     * branch reads them from those fields.
     */
    constructor(
        sceneList: MutableSceneList,
        containerWidth: Int,
        selectedKey: f0_2<SceneData?>,
        activity: AIPhotoEffectActivity,
        clearSelection: f0_2<Boolean>
    ) : this(0, sceneList, clearSelection, selectedKey, containerWidth, activity)

    /**
     * General card constructor with the same field mapping as the kind 0 one. The kind must match
     * the activity's class (0 AIPhotoEffectActivity, 1 AIVideoActivity, 2 AIVideoMultipleActivity,
     * 3 AIVideoStartEndActivity, 4 AIVideoTextActivity), or the activity cast in that branch
     * throws ClassCastException when the card is first built.
     */
    constructor(
        sceneList: MutableSceneList,
        containerWidth: Int,
        activity: BaseActivity,
        selectedKey: f0_2<SceneData?>,
        clearSelection: f0_2<Boolean>,
        kind: Int
    ) : this(kind, sceneList, clearSelection, selectedKey, containerWidth, activity)

    /**
     * Takes four untyped arguments. Card kinds read the item index from o1, the composer from o3
     * and an Int of change bits from o4, while kind 5 reads only o3. Passing a non-Number in o1 or
     * o4 throws at the cast.
     */
    override fun invoke(o: Any?, o1: Any?, o3: Any?, o4: Any?): Any? {
        // Read once before the when, so the overlay background in every card kind gets the same
        // shape value.
        val rectangle = Colors.rectangle
        // Receiver for the align calls that place the play icon and the caption inside the card's
        // box.
        val boxScope = androidx.compose.foundation.layout.b_2.a
        when (kind) {
            0 -> {
                // Position of the card in sceneList. This same index is used both for data and for
                // the later photo lookup.
                val idx = (o1 as Number).toInt()
                val composer = o3 as l_2
                val changed = (o4 as Number).toInt()
                var currentFlags = changed

                // Mark the index as changed or unchanged when the caller did not
                if (currentFlags and 0x70 == 0) {
                    // Bits 0x70 of the caller's flags are filled in only when they are all clear:
                    // 32 if e(idx) returns true, 16 otherwise. Example: changed 0 becomes 16 or
                    // 32, while changed 0x20 is kept as is and e is not called.
                    currentFlags = currentFlags or if ((composer as p_2).e(idx)) 32 else 16
                }

                // The mask 0x2d1 keeps bits 0x200, 0x80, 0x40, 0x10 and 0x1, and 144 is 0x80 plus
                // 0x10. Worked case: changed 128 with e(idx) false gives 144, so the card is built
                // only if x() returns false, and otherwise N() runs. Changed 0 gives 16 or 32,
                // never 144, so the card is always built.
                if (currentFlags and 0x2d1 != 144 || !(composer as p_2).x()) {
                    val sceneList = listOrPadding as MutableSceneList
                    // Throws if the element at this index is not a SceneData. An index outside the
                    // list fails inside get before anything is emitted.
                    val data = sceneList.get(idx) as SceneData

                    val themeModifier = BaseModifier.INSTANCE
                    // The width argument is one fifth of containerWidth, so 1080 gives 216.0 and 0
                    // gives 0.0. It is combined with 107 through c_2 and clipped to
                    // Shapes.rounded(8). Kinds 1 to 4 build exactly the same modifier.
                    val clippedModifier = Clipping.clip(
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.c_2.k(themeModifier, widthOrFlags * 0.2f),
                            107
                        ),
                        Shapes.rounded(8)
                    )
                    // Static read kept for its class initialisation; the value is unused
                    AIPhotoEffectActivity.CONTENT_FLAG
                    // Same holder that the dispatcher below receives, so reading it here and
                    // writing it from a click share one value.
                    val selectedKey: g1 = state
                    // Only the kind 0 card adds ItemModifiers.selected, and only when the stored
                    // selection equals this item under SceneData's equals. A null selection never
                    // matches, because data is non-null after its cast.
                    val highlightedModifier = ModifierExt.thenIf(
                        clippedModifier,
                        (selectedKey.getValue() as SceneData?) == data,
                        ItemModifiers.selected
                    )
                    // Comes from stateOrModel rather than state, because the constructors swap
                    // clearSelection and selectedKey when storing them.
                    val clearSelection = stateOrModel as f0_2<Boolean>
                    val activity = activityOrController as AIPhotoEffectActivity
                    // The dispatcher captures this item, the activity and both state holders. Its
                    // final argument, 7, is the only value that differs from the dispatchers of
                    // the other card kinds, which pass 8 to 11.
                    val clickableModifier = ModifierExt.onClick(
                        highlightedModifier,
                        0L,
                        ActionDispatcher(data, activity, selectedKey, clearSelection, 7),
                        composer,
                        0,
                        1
                    )

                    // Box node holding the card
                    val boxMeasurePolicy = BoxPolicy.policy(Alignments.topStart, false)
                    // Each card runs the same sequence from here. The key P and the locals from
                    // m() are read and the modifier is materialised before X(). Then l(factory) is
                    // called when O is true and h0() when it is false, and only after that are the
                    // setters applied.
                    val cp2 = composer as p_2
                    val compKey = cp2.P
                    val persistedState = cp2.m()
                    val mergedModifier = ModifierNodes.materialize(composer, clickableModifier)
                    val factory = NodeOps.factory
                    cp2.X()
                    if (cp2.O) {
                        cp2.l(factory)
                    } else {
                        cp2.h0()
                    }
                    // Each w_2.w call pairs one value with its NodeOps setter: the top-start,
                    // non-propagating box policy first, then the locals captured before X().
                    w_2.w(composer, boxMeasurePolicy, NodeOps.setMeasurePolicy)
                    w_2.w(composer, persistedState, NodeOps.setLocals)
                    val block = NodeOps.setKeyHash
                    // The key-hash setter goes through a_2.u only when O is true or H() no longer
                    // returns the key read before X(). Otherwise the stored key is left as it is.
                    if (cp2.O || cp2.H() != compKey) {
                        androidx.camera.core.impl.utils.a_2.u(compKey, cp2, compKey, block)
                    }
                    // Applied last among the setters. It carries the clip, the optional highlight
                    // and the click handler built above.
                    w_2.w(composer, mergedModifier, NodeOps.setModifier)

                    // Coil AsyncImage 照片
                    val photoURL = (sceneList.get(idx) as SceneData).getPhotoUrl()

                    val r6 = ContentScales.crop
                    val element: FillElement = androidx.compose.foundation.layout.c_2.c
                    // Loaded through Coil's singleton image loader and cropped with
                    // ContentScales.crop. It uses the element modifier, which the overlay below
                    // also uses, so the photo and overlay get the same modifier value.
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(photoURL, "照片背景", element, null, null, null, r6, 0.0f, null, 0, false, null, composer, 1573296, 0, 4024)

                    // Translucent overlay and play icon
                    val overlayColor = Colors.color(2618758164L)
                    // Emitted after the image, so in the box the tint is drawn over the photo.
                    // Colors.color turns the packed Long into the tint, and rectangle is the
                    // overlay's shape.
                    Layers.layer(composer, androidx.compose.foundation.a_2.b(element, overlayColor, rectangle))

                    // Icon loaded from a drawable resource id through Painters, with the composer
                    // so it is read during composition.
                    val playIconPainter = Painters.painter(2131231373, composer, 0)
                    // Sized through c_2.k(themeModifier, 20) and centred in the card by boxScope,
                    // independently of the card width.
                    val iconAlignment = boxScope.align(
                        androidx.compose.foundation.layout.c_2.k(themeModifier, 20),
                        Alignments.center
                    )
                    Images.image(playIconPainter, "播放", iconAlignment, null, null, 0.0f, null, composer, 56, 120)

                    // Scene title at the bottom of the card
                    val titleText = data.getTitle()
                    // Aligned to the bottom centre of the box, with a_2.n applied to the base
                    // modifier first. As the last child, the caption is drawn above the icon and
                    // the overlay.
                    val captionAlignment = boxScope.align(
                        androidx.compose.foundation.layout.a_2.n(themeModifier, 0.0f, 0.0f, 0.0f, 5, 7),
                        Alignments.bottomCenter
                    )
                    val textStyle = ColorValues.white
                    val fmtHeight = TextUnits.sp(10)
                    // White title with 10 sp passed as fmtHeight. Every literal argument here is
                    // identical in all five card kinds, so a style change has to be repeated in
                    // each branch.
                    Texts.text(titleText, captionAlignment, textStyle, fmtHeight, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120816)

                    // Final call of a built card, pairing with the X() call made before the node
                    // was set up.
                    cp2.p(true)
                } else {
                    (composer as p_2).N()
                }
            }
            // Same card as kind 0, but for an AIVideoActivity. It draws no selected highlight,
            // wraps the clipped modifier in the click handler directly, and gives the dispatcher
            // 8.
            1 -> {
                val idx = (o1 as Number).toInt()
                val composer = o3 as l_2
                val changed = (o4 as Number).toInt()
                var currentFlags = changed

                // Same fill-in rule as kind 0. With 0x10 already set by the caller, e(idx) is not
                // consulted at all.
                if (currentFlags and 0x70 == 0) {
                    currentFlags = currentFlags or if ((composer as p_2).e(idx)) 32 else 16
                }

                if (currentFlags and 0x2d1 != 144 || !(composer as p_2).x()) {
                    val sceneList = listOrPadding as MutableSceneList
                    val data = sceneList.get(idx) as SceneData

                    val themeModifier = BaseModifier.INSTANCE
                    val clippedModifier = Clipping.clip(
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.c_2.k(themeModifier, widthOrFlags * 0.2f),
                            107
                        ),
                        Shapes.rounded(8)
                    )
                    val clearSelection = stateOrModel as f0_2<Boolean>
                    // The activity must be an AIVideoActivity here; an activity of any other class
                    // throws at this cast.
                    val activity = activityOrController as AIVideoActivity
                    val selectedKey = state
                    // The selection holder is still handed to the dispatcher, even though this
                    // kind never compares it with the item.
                    val clickableModifier = ModifierExt.onClick(
                        clippedModifier,
                        0L,
                        ActionDispatcher(data, activity, selectedKey, clearSelection, 8),
                        composer,
                        0,
                        1
                    )

                    val boxMeasurePolicy = BoxPolicy.policy(Alignments.topStart, false)
                    val cp2 = composer as p_2
                    val compKey = cp2.P
                    val persistedState = cp2.m()
                    val mergedModifier = ModifierNodes.materialize(composer, clickableModifier)
                    val factory = NodeOps.factory
                    cp2.X()
                    if (cp2.O) {
                        cp2.l(factory)
                    } else {
                        cp2.h0()
                    }
                    w_2.w(composer, boxMeasurePolicy, NodeOps.setMeasurePolicy)
                    w_2.w(composer, persistedState, NodeOps.setLocals)
                    val block = NodeOps.setKeyHash
                    if (cp2.O || cp2.H() != compKey) {
                        androidx.camera.core.impl.utils.a_2.u(compKey, cp2, compKey, block)
                    }
                    w_2.w(composer, mergedModifier, NodeOps.setModifier)

                    val photoURL = (sceneList.get(idx) as SceneData).getPhotoUrl()

                    val r6 = ContentScales.crop
                    val element: FillElement = androidx.compose.foundation.layout.c_2.c
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(photoURL, "照片背景", element, null, null, null, r6, 0.0f, null, 0, false, null, composer, 1573296, 0, 4024)

                    val overlayColor = Colors.color(2618758164L)
                    Layers.layer(composer, androidx.compose.foundation.a_2.b(element, overlayColor, rectangle))

                    val playIconPainter = Painters.painter(2131231373, composer, 0)
                    val iconAlignment = boxScope.align(
                        androidx.compose.foundation.layout.c_2.k(themeModifier, 20),
                        Alignments.center
                    )
                    Images.image(playIconPainter, "播放", iconAlignment, null, null, 0.0f, null, composer, 56, 120)

                    val titleText = data.getTitle()
                    val captionAlignment = boxScope.align(
                        androidx.compose.foundation.layout.a_2.n(themeModifier, 0.0f, 0.0f, 0.0f, 5, 7),
                        Alignments.bottomCenter
                    )
                    val textStyle = ColorValues.white
                    val fmtHeight = TextUnits.sp(10)
                    Texts.text(titleText, captionAlignment, textStyle, fmtHeight, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120816)

                    cp2.p(true)
                } else {
                    (composer as p_2).N()
                }
            }
            // Card for an AIVideoMultipleActivity. It matches kind 1 step for step, except for the
            // activity cast and the dispatcher's final argument, 9.
            2 -> {
                val idx = (o1 as Number).toInt()
                val composer = o3 as l_2
                val changed = (o4 as Number).toInt()
                var currentFlags = changed

                if (currentFlags and 0x70 == 0) {
                    currentFlags = currentFlags or if ((composer as p_2).e(idx)) 32 else 16
                }

                if (currentFlags and 0x2d1 != 144 || !(composer as p_2).x()) {
                    val sceneList = listOrPadding as MutableSceneList
                    val data = sceneList.get(idx) as SceneData

                    val themeModifier = BaseModifier.INSTANCE
                    val clippedModifier = Clipping.clip(
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.c_2.k(themeModifier, widthOrFlags * 0.2f),
                            107
                        ),
                        Shapes.rounded(8)
                    )
                    val clearSelection = stateOrModel as f0_2<Boolean>
                    val activity = activityOrController as AIVideoMultipleActivity
                    val selectedKey = state
                    // The click handler wraps the clipped modifier directly, so there is no
                    // selected highlight for this kind.
                    val clickableModifier = ModifierExt.onClick(
                        clippedModifier,
                        0L,
                        ActionDispatcher(data, activity, selectedKey, clearSelection, 9),
                        composer,
                        0,
                        1
                    )

                    val boxMeasurePolicy = BoxPolicy.policy(Alignments.topStart, false)
                    val cp2 = composer as p_2
                    val compKey = cp2.P
                    val persistedState = cp2.m()
                    val mergedModifier = ModifierNodes.materialize(composer, clickableModifier)
                    val factory = NodeOps.factory
                    cp2.X()
                    if (cp2.O) {
                        cp2.l(factory)
                    } else {
                        cp2.h0()
                    }
                    w_2.w(composer, boxMeasurePolicy, NodeOps.setMeasurePolicy)
                    w_2.w(composer, persistedState, NodeOps.setLocals)
                    val block = NodeOps.setKeyHash
                    if (cp2.O || cp2.H() != compKey) {
                        androidx.camera.core.impl.utils.a_2.u(compKey, cp2, compKey, block)
                    }
                    w_2.w(composer, mergedModifier, NodeOps.setModifier)

                    val photoURL = (sceneList.get(idx) as SceneData).getPhotoUrl()

                    val r6 = ContentScales.crop
                    val element: FillElement = androidx.compose.foundation.layout.c_2.c
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(photoURL, "照片背景", element, null, null, null, r6, 0.0f, null, 0, false, null, composer, 1573296, 0, 4024)

                    val overlayColor = Colors.color(2618758164L)
                    Layers.layer(composer, androidx.compose.foundation.a_2.b(element, overlayColor, rectangle))

                    val playIconPainter = Painters.painter(2131231373, composer, 0)
                    val iconAlignment = boxScope.align(
                        androidx.compose.foundation.layout.c_2.k(themeModifier, 20),
                        Alignments.center
                    )
                    Images.image(playIconPainter, "播放", iconAlignment, null, null, 0.0f, null, composer, 56, 120)

                    val titleText = data.getTitle()
                    val captionAlignment = boxScope.align(
                        androidx.compose.foundation.layout.a_2.n(themeModifier, 0.0f, 0.0f, 0.0f, 5, 7),
                        Alignments.bottomCenter
                    )
                    val textStyle = ColorValues.white
                    val fmtHeight = TextUnits.sp(10)
                    Texts.text(titleText, captionAlignment, textStyle, fmtHeight, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120816)

                    cp2.p(true)
                } else {
                    (composer as p_2).N()
                }
            }
            // Card for an AIVideoStartEndActivity. It matches kind 1 except for the activity cast
            // and the dispatcher's final argument, 10.
            3 -> {
                val idx = (o1 as Number).toInt()
                val composer = o3 as l_2
                val changed = (o4 as Number).toInt()
                var currentFlags = changed

                if (currentFlags and 0x70 == 0) {
                    currentFlags = currentFlags or if ((composer as p_2).e(idx)) 32 else 16
                }

                if (currentFlags and 0x2d1 != 144 || !(composer as p_2).x()) {
                    val sceneList = listOrPadding as MutableSceneList
                    val data = sceneList.get(idx) as SceneData

                    val themeModifier = BaseModifier.INSTANCE
                    val clippedModifier = Clipping.clip(
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.c_2.k(themeModifier, widthOrFlags * 0.2f),
                            107
                        ),
                        Shapes.rounded(8)
                    )
                    val clearSelection = stateOrModel as f0_2<Boolean>
                    // Fails with ClassCastException if the third constructor was given kind 3 with
                    // any other activity class.
                    val activity = activityOrController as AIVideoStartEndActivity
                    val selectedKey = state
                    val clickableModifier = ModifierExt.onClick(
                        clippedModifier,
                        0L,
                        ActionDispatcher(data, activity, selectedKey, clearSelection, 10),
                        composer,
                        0,
                        1
                    )

                    val boxMeasurePolicy = BoxPolicy.policy(Alignments.topStart, false)
                    val cp2 = composer as p_2
                    val compKey = cp2.P
                    val persistedState = cp2.m()
                    val mergedModifier = ModifierNodes.materialize(composer, clickableModifier)
                    val factory = NodeOps.factory
                    cp2.X()
                    if (cp2.O) {
                        cp2.l(factory)
                    } else {
                        cp2.h0()
                    }
                    w_2.w(composer, boxMeasurePolicy, NodeOps.setMeasurePolicy)
                    w_2.w(composer, persistedState, NodeOps.setLocals)
                    val block = NodeOps.setKeyHash
                    if (cp2.O || cp2.H() != compKey) {
                        androidx.camera.core.impl.utils.a_2.u(compKey, cp2, compKey, block)
                    }
                    w_2.w(composer, mergedModifier, NodeOps.setModifier)

                    val photoURL = (sceneList.get(idx) as SceneData).getPhotoUrl()

                    val r6 = ContentScales.crop
                    val element: FillElement = androidx.compose.foundation.layout.c_2.c
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(photoURL, "照片背景", element, null, null, null, r6, 0.0f, null, 0, false, null, composer, 1573296, 0, 4024)

                    val overlayColor = Colors.color(2618758164L)
                    Layers.layer(composer, androidx.compose.foundation.a_2.b(element, overlayColor, rectangle))

                    val playIconPainter = Painters.painter(2131231373, composer, 0)
                    val iconAlignment = boxScope.align(
                        androidx.compose.foundation.layout.c_2.k(themeModifier, 20),
                        Alignments.center
                    )
                    Images.image(playIconPainter, "播放", iconAlignment, null, null, 0.0f, null, composer, 56, 120)

                    val titleText = data.getTitle()
                    val captionAlignment = boxScope.align(
                        androidx.compose.foundation.layout.a_2.n(themeModifier, 0.0f, 0.0f, 0.0f, 5, 7),
                        Alignments.bottomCenter
                    )
                    val textStyle = ColorValues.white
                    val fmtHeight = TextUnits.sp(10)
                    Texts.text(titleText, captionAlignment, textStyle, fmtHeight, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120816)

                    cp2.p(true)
                } else {
                    (composer as p_2).N()
                }
            }
            // Card for an AIVideoTextActivity. It matches kind 1 except for the activity cast and
            // the dispatcher's final argument, 11.
            4 -> {
                val idx = (o1 as Number).toInt()
                val composer = o3 as l_2
                val changed = (o4 as Number).toInt()
                var currentFlags = changed

                if (currentFlags and 0x70 == 0) {
                    currentFlags = currentFlags or if ((composer as p_2).e(idx)) 32 else 16
                }

                if (currentFlags and 0x2d1 != 144 || !(composer as p_2).x()) {
                    val sceneList = listOrPadding as MutableSceneList
                    val data = sceneList.get(idx) as SceneData

                    val themeModifier = BaseModifier.INSTANCE
                    val clippedModifier = Clipping.clip(
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.c_2.k(themeModifier, widthOrFlags * 0.2f),
                            107
                        ),
                        Shapes.rounded(8)
                    )
                    val clearSelection = stateOrModel as f0_2<Boolean>
                    val activity = activityOrController as AIVideoTextActivity
                    val selectedKey = state
                    // Final argument 11 is what distinguishes this card's dispatcher from those of
                    // the other four card kinds.
                    val clickableModifier = ModifierExt.onClick(
                        clippedModifier,
                        0L,
                        ActionDispatcher(data, activity, selectedKey, clearSelection, 11),
                        composer,
                        0,
                        1
                    )

                    val boxMeasurePolicy = BoxPolicy.policy(Alignments.topStart, false)
                    val cp2 = composer as p_2
                    val compKey = cp2.P
                    val persistedState = cp2.m()
                    val mergedModifier = ModifierNodes.materialize(composer, clickableModifier)
                    val factory = NodeOps.factory
                    cp2.X()
                    if (cp2.O) {
                        cp2.l(factory)
                    } else {
                        cp2.h0()
                    }
                    w_2.w(composer, boxMeasurePolicy, NodeOps.setMeasurePolicy)
                    w_2.w(composer, persistedState, NodeOps.setLocals)
                    val block = NodeOps.setKeyHash
                    if (cp2.O || cp2.H() != compKey) {
                        androidx.camera.core.impl.utils.a_2.u(compKey, cp2, compKey, block)
                    }
                    w_2.w(composer, mergedModifier, NodeOps.setModifier)

                    val photoURL = (sceneList.get(idx) as SceneData).getPhotoUrl()

                    val r6 = ContentScales.crop
                    val element: FillElement = androidx.compose.foundation.layout.c_2.c
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(photoURL, "照片背景", element, null, null, null, r6, 0.0f, null, 0, false, null, composer, 1573296, 0, 4024)

                    val overlayColor = Colors.color(2618758164L)
                    Layers.layer(composer, androidx.compose.foundation.a_2.b(element, overlayColor, rectangle))

                    val playIconPainter = Painters.painter(2131231373, composer, 0)
                    val iconAlignment = boxScope.align(
                        androidx.compose.foundation.layout.c_2.k(themeModifier, 20),
                        Alignments.center
                    )
                    Images.image(playIconPainter, "播放", iconAlignment, null, null, 0.0f, null, composer, 56, 120)

                    val titleText = data.getTitle()
                    val captionAlignment = boxScope.align(
                        androidx.compose.foundation.layout.a_2.n(themeModifier, 0.0f, 0.0f, 0.0f, 5, 7),
                        Alignments.bottomCenter
                    )
                    val textStyle = ColorValues.white
                    val fmtHeight = TextUnits.sp(10)
                    Texts.text(titleText, captionAlignment, textStyle, fmtHeight, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120816)

                    // Same closing call as in the other card kinds. Any new child must be emitted
                    // before it, or it falls outside this box.
                    cp2.p(true)
                } else {
                    (composer as p_2).N()
                }
            }
            else -> {
                // Kind 5 ignores the index and change arguments and draws the main screen instead
                // of a card.
                val composer = o3 as l_2
                val controller = activityOrController as RouteController
                // Wraps the controller with the constant 27. The result is passed to mainScreen as
                // its third argument.
                val navAction = NavAction(controller, 27)
                val cp2 = composer as p_2
                val selectedKey = state
                // The StateSetter is rebuilt only when g(selectedKey) returns true or H() returns
                // k_2.a. In every other call the object from H() is reused, so mainScreen keeps
                // getting the same callback instance.
                val stateChanged = cp2.g(selectedKey)
                // Remembered callback, recreated when the state object changes
                var remembered = cp2.H()
                if (stateChanged || remembered === k_2.a) {
                    remembered = StateSetter(selectedKey, 20)
                    // The fresh StateSetter, built with the holder and the constant 20, is handed
                    // to e0 before the cast below.
                    cp2.e0(remembered)
                }
                // Both a newly built StateSetter and whatever H() returned must be a Callback, or
                // this cast throws.
                val callback = remembered as Callback
                // The last argument keeps only bits 0x2, 0x4 and 0x8 of the caller's flags and
                // sets 0x40. For example, flags 0x1F give 0x4E and flags 0 give 0x40.
                MainScreens.mainScreen(
                    listOrPadding as ContentPadding,
                    stateOrModel as MainViewModel,
                    navAction,
                    callback,
                    cp2,
                    (widthOrFlags and 0xe) or 0x40
                )
            }
        }
        // Every kind, including the card path where N() runs instead of building the card, returns
        // Unit to the caller.
        return Unit
    }
}

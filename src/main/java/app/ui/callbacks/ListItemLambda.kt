/*
 * Renders a single row of a lazy list in one of six layouts, selected by `variant`. The caller
 * supplies the row index, a composer and a changed-bit mask. Variants 0 and 2 build a row of voice
 * entries with a play toggle, a label and a select mark. Variant 1 renders a chat message
 * according to its role. Variants 3 and 4 render a text item whose click action is remembered. Any
 * other variant renders a media card. The five untyped fields get their meaning from the variant,
 * and each secondary constructor fixes that mapping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.callbacks

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.N0_2
import androidx.compose.runtime.R0_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.g1
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.w_2
import androidx.compose.runtime.*
import androidx.media3.exoplayer.ExoPlayer
import app.home.scene.MediaScreens
import app.home.scene.MediaCard
import modes.AITaskType
import app.ui.ComposeHelper
import app.ui.PainterImage
import precondition.Preconditions
import app.ui.core.Alignment
import app.ui.core.Companion
import app.ui.modifier.ComposedModifier
import app.ui.font.FontWeights
import app.ui.graphics.ColorStop
import app.ui.graphics.ColorUtils
import app.ui.host.ComposeDialogHost
import app.ui.lambda.MessageComposables
import app.ui.lambda.messageBody
import app.ui.lambda.messageBubble
import app.ui.material.Texts
import layout.ComposeNodeSetters
import app.ui.render.Arrangements
import app.ui.render.BoxPolicies
import app.ui.render.ColumnPolicies
import app.ui.render.RowPolicies
import app.ui.render.Spacers
import app.ui.scale.ImageScales
import X0.L_2 as TextStyle
import app.ui.units.CloseUtils
import com.dallezo.yixiao.aimagictools.ui.activity.AIAnchorActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import com.dallezo.yixiao.aimagictools.ui.activity.loginDialogVisible
import com.ql.recovery.bean.AnchorAudio
import com.ql.recovery.bean.ChatMessage
import com.ql.recovery.bean.KuHuTimbre
import com.ql.recovery.bean.Role
import com.ql.recovery.bean.SceneData
import kotlin.jvm.internal.Lambda

/**
 * A four-argument function object whose fields are set only through the constructors. `subject`,
 * `data`, `extra` and `host` are cast to different types in each branch, so a constructor and the
 * branch it selects must agree on what each field holds.
 */
class ListItemLambda private constructor(
    private val variant: Int,
    private val state: f0_2<*>,
    private val subject: Any?,
    private val data: Any?,
    private val extra: Any?,
    private val host: Any?
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Casts the index and the changed mask from `Number`, draws the branch chosen by `variant`,
     * and always returns `Unit`. Every branch begins with the same dirty-bit check on the index
     * and indexes its list with `index`, so an index outside that list throws.
     */
    override fun invoke(itemScope: Any?, rawIndex: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val index = (rawIndex as Number).toInt()
        val composer = rawComposer as l_2
        val changed = (rawChanged as Number).toInt()
        when (variant) {
            0 -> {
                // When bits 112 of `changed` are clear, the result of `e(index)` decides whether
                // 32 or 16 is ORed in. For example, `changed` = 0 with `e` true gives `dirty` 32,
                // and 32 and 721 = 0, which is not 144, so the row is drawn. With `e` false,
                // `dirty` is 16, which is also not 144.
                val dirty = ((changed and 112) == 0).let { if (it) changed or (if ((composer as p_2).e(index)) 32 else 16) else changed }
                // Skip the item when its inputs are unchanged and the composer allows skipping
                if ((dirty and 721) == 144 && (composer as p_2).x()) {
                    (composer as p_2).N()
                } else {
                    // The row, box and column below follow the same sequence: capture `impl.P` and
                    // `impl.m()`, materialize the modifier, call `X()`, then `l(nodeFactory)` or
                    // `h0()` depending on `impl.O`. After that the measure policy, locals, key
                    // hash and modifier are applied through the `ComposeNodeSetters`, in that
                    // order.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.horizontal, Alignment.rowVertical, composer, 48)
                    val impl = composer as p_2
                    val rowKeyHash = impl.P
                    val rowLocals = impl.m()
                    val rowModifier = ComposedModifier.materialize(composer, Companion.root)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    impl.X()
                    if (impl.O) impl.l(nodeFactory) else impl.h0()
                    val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                    w_2.w(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeNodeSetters.setLocalMap
                    w_2.w(composer, rowLocals, setLocalMap)
                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    // The key hash is written only when `impl.O` is set or the value that
                    // `impl.H()` returns differs from the hash captured before this node.
                    if (impl.O || impl.H() != rowKeyHash) {
                        androidx.camera.core.impl.utils.a_2.u(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeSetters.setModifier
                    w_2.w(composer, rowModifier, setModifier)
                    val playingUrl = state as f0_2<String>
                    val url = playingUrl.value as String?
                    val list = data as List<AnchorAudio>
                    // The item's url is compared with the shared playing-url state. If
                    // `list[3].url` is playing, item 3 gets icon 2131231417 and every other item
                    // gets 2131231418.
                    val playIcon = if (url == list[index].url) 2131231417 else 2131231418
                    val boxModifier = androidx.compose.foundation.layout.c_2.h(Companion.root, 49f)
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignment.boxContent, false)
                    val boxKeyHash = impl.P
                    val boxLocals = impl.m()
                    val boxContent = ComposedModifier.materialize(composer, boxModifier)
                    impl.X()
                    if (impl.O) impl.l(nodeFactory) else impl.h0()
                    w_2.w(composer, boxPolicy, setMeasurePolicy)
                    w_2.w(composer, boxLocals, setLocalMap)
                    if (impl.O || impl.H() != boxKeyHash) {
                        androidx.camera.core.impl.utils.a_2.u(boxKeyHash, impl, boxKeyHash, setKeyHash)
                    }
                    w_2.w(composer, boxContent, setModifier)
                    val framePainter = ComposeDialogHost.painter(2131231434, composer, 0)
                    val scale = ImageScales.standard
                    // The frame image is drawn first, and the play icon is drawn after it inside
                    // the same box.
                    ComposeHelper.PainterImage(framePainter, null, null, null, scale, 0.0f, null, composer, 24632, 108)
                    val playPainter = ComposeDialogHost.painter(playIcon, composer, 0)
                    val player = subject as ExoPlayer
                    // `AudioToggleAction` receives the list, this index, the player and
                    // `playingUrl`, which is the same state read above to pick `playIcon`.
                    ComposeHelper.PainterImage(playPainter, "", androidx.compose.foundation.a_2.e(Companion.root, false, null, AudioToggleAction(list, index, player, playingUrl, 0), 7), null, scale, 0.0f, null, composer, 24632, 104)
                    // Pairs with the box's `impl.X()`. The two later `p(true)` calls pair with the
                    // column and the row, in the reverse order of their opening.
                    impl.p(true)
                    // The same 5f value goes to `c_2.k` here and to `c_2.c` between the name and
                    // gender texts.
                    val gap = 5f
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.k(Companion.root, gap))
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.vertical, Alignment.columnHorizontal, composer, 0)
                    val columnKeyHash = impl.P
                    val columnLocals = impl.m()
                    val columnModifier = ComposedModifier.materialize(composer, Companion.root)
                    impl.X()
                    if (impl.O) impl.l(nodeFactory) else impl.h0()
                    w_2.w(composer, columnPolicy, setMeasurePolicy)
                    w_2.w(composer, columnLocals, setLocalMap)
                    if (impl.O || impl.H() != columnKeyHash) {
                        androidx.camera.core.impl.utils.a_2.u(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    w_2.w(composer, columnModifier, setModifier)
                    // The name uses a 14 sp title weight in the shared text colour, and the gender
                    // below uses 12 sp in a fixed ARGB colour.
                    Texts.text(list[index].name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle(ColorStop.textColor, CloseUtils.sp(14), FontWeights.titleWeight, null, 0L, 0, 0L, 16777208), composer, 0, 1572864, 65534)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(Companion.root, gap))
                    Texts.text(list[index].gender, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle(ColorUtils.fromArgb(4288256409L), CloseUtils.sp(12), FontWeights.bodyWeight, null, 0L, 0, 0L, 16777208), composer, 0, 1572864, 65534)
                    impl.p(true)
                    // Flexible spacer that pushes the trailing icon to the end of the row
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    // `coerceAtMost` on 1.0 returns 1.0. The spacer therefore gets weight 1 with
                    // fill set and takes the row's leftover width.
                    val weight = CloseUtils.coerceAtMost(1.0f, Float.MAX_VALUE)
                    Spacers.spacer(composer, LayoutWeightElement(weight, true))
                    // The selected-voice value held in `extra` is compared with this item's
                    // `voiceId` to choose between icons 2131231435 and 2131231436.
                    val selectPainter = ComposeDialogHost.painter(if (((extra as g1).value as String?) == list[index].voiceId) 2131231435 else 2131231436, composer, 0)
                    val activity = host as AIAnchorActivity
                    // `UiActionLambda2` receives the anchor activity, the list and the index, with
                    // 0 as its last argument.
                    ComposeHelper.PainterImage(selectPainter, "", androidx.compose.foundation.a_2.e(Companion.root, false, null, UiActionLambda2(activity, list, index, 0), 7), null, scale, 0.0f, null, composer, 24632, 104)
                    // Pairs with the row's `impl.X()`, which was the first node opened in this
                    // branch.
                    impl.p(true)
                }
            }
            1 -> {
                // Uses the same dirty-bit derivation and skip test as variant 0.
                val dirty = ((changed and 112) == 0).let { if (it) changed or (if ((composer as p_2).e(index)) 32 else 16) else changed }
                if ((dirty and 721) == 144 && (composer as p_2).x()) {
                    (composer as p_2).N()
                } else {
                    // `state` here holds the whole message list, and the row reads the message at
                    // its own index.
                    val message = (state.value as List<ChatMessage>)[index]
                    val role = message.role
                    // The branch is chosen by comparing the message's role string with the enum
                    // names. A role that matches neither name falls through to the empty branch.
                    if (role == Role.User.name) {
                        val impl = composer as p_2
                        // Each of the three branches passes its own constant key to `impl.U` and
                        // ends with `p(false)`. A new role branch needs a key distinct from these.
                        impl.U(-445450658)
                        MessageComposables.messageBody(message, impl, 8)
                        impl.p(false)
                    } else if (role == Role.Assistant.name) {
                        val impl = composer as p_2
                        impl.U(-445450542)
                        // The login-dialog flag is read from the activity's `loginDialogVisible`
                        // state on every composition and passed to `messageBubble`.
                        val loginDialogShown = (((data as AIChatActivity).loginDialogVisible as R0_2).value as Boolean)
                        val player = subject as ExoPlayer
                        val context = extra as Context
                        val dialogState = host as e0_2
                        val activity = data as AIChatActivity
                        // `AiActivityAction` bundles the player, the message, the activity, the
                        // context held in `extra`, and the dialog state held in `host`.
                        MessageComposables.messageBubble(message, loginDialogShown, AiActivityAction(player, message, activity, context, dialogState, 0), impl, 8)
                        impl.p(false)
                    } else {
                        val impl = composer as p_2
                        impl.U(-445449502)
                        // An unrecognised role opens and closes its keyed group with nothing drawn
                        // inside it.
                        impl.p(false)
                    }
                }
            }
            2 -> {
                // Uses the same dirty-bit derivation and skip test as variant 0.
                val dirty = ((changed and 112) == 0).let { if (it) changed or (if ((composer as p_2).e(index)) 32 else 16) else changed }
                if ((dirty and 721) == 144 && (composer as p_2).x()) {
                    (composer as p_2).N()
                } else {
                    // The row-and-box structure matches variant 0, but there is no column, so only
                    // two `p(true)` calls close the nodes.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.horizontal, Alignment.rowVertical, composer, 48)
                    val impl = composer as p_2
                    val rowKeyHash = impl.P
                    val rowLocals = impl.m()
                    val rowModifier = ComposedModifier.materialize(composer, Companion.root)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    impl.X()
                    if (impl.O) impl.l(nodeFactory) else impl.h0()
                    val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                    w_2.w(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeNodeSetters.setLocalMap
                    w_2.w(composer, rowLocals, setLocalMap)
                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    if (impl.O || impl.H() != rowKeyHash) {
                        androidx.camera.core.impl.utils.a_2.u(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeSetters.setModifier
                    w_2.w(composer, rowModifier, setModifier)
                    val playingUrl: g1 = state
                    val url = playingUrl.value as String?
                    val timbres = extra as g1
                    // The playing url is matched against the timbre's `recordUrl` rather than a
                    // `url` field.
                    val playIcon = if (url == (timbres.value as List<KuHuTimbre>)[index].recordUrl) 2131231417 else 2131231418
                    val boxModifier = androidx.compose.foundation.layout.c_2.h(Companion.root, 49f)
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignment.boxContent, false)
                    val boxKeyHash = impl.P
                    val boxLocals = impl.m()
                    val boxContent = ComposedModifier.materialize(composer, boxModifier)
                    impl.X()
                    if (impl.O) impl.l(nodeFactory) else impl.h0()
                    w_2.w(composer, boxPolicy, setMeasurePolicy)
                    w_2.w(composer, boxLocals, setLocalMap)
                    if (impl.O || impl.H() != boxKeyHash) {
                        androidx.camera.core.impl.utils.a_2.u(boxKeyHash, impl, boxKeyHash, setKeyHash)
                    }
                    w_2.w(composer, boxContent, setModifier)
                    val framePainter = ComposeDialogHost.painter(2131231434, composer, 0)
                    val scale = ImageScales.standard
                    ComposeHelper.PainterImage(framePainter, null, null, null, scale, 0.0f, null, composer, 24632, 108)
                    val playPainter = ComposeDialogHost.painter(playIcon, composer, 0)
                    val player = subject as ExoPlayer
                    // `SceneNavigationAction` receives the index, the player, the playing-url
                    // state and the timbre state, with 3 as its last argument.
                    ComposeHelper.PainterImage(playPainter, "", androidx.compose.foundation.a_2.e(Companion.root, false, null, SceneNavigationAction(index, player, playingUrl, timbres, 3) as () -> Unit, 7), null, scale, 0.0f, null, composer, 24632, 104)
                    impl.p(true)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.k(Companion.root, 5f))
                    // Only the record name is shown, and the shared 5f spacer separates it from
                    // the play box.
                    Texts.text((timbres.value as List<KuHuTimbre>)[index].recordName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle(ColorStop.textColor, CloseUtils.sp(14), FontWeights.titleWeight, null, 0L, 0, 0L, 16777208), composer, 0, 1572864, 65534)
                    // Flexible spacer that pushes the trailing icon to the end of the row
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    val weight = CloseUtils.coerceAtMost(1.0f, Float.MAX_VALUE)
                    Spacers.spacer(composer, LayoutWeightElement(weight, true))
                    // The selected voice held in `data` is compared with the timbre's `voiceId` to
                    // choose between the two select icons.
                    val selectPainter = ComposeDialogHost.painter(if (((data as g1).value as String?) == (timbres.value as List<KuHuTimbre>)[index].voiceId) 2131231435 else 2131231436, composer, 0)
                    val activity = host as AINumberCloneActivity
                    // This call to `UiActionLambda2` passes the activity, the index and the timbre
                    // state, not a plain list.
                    ComposeHelper.PainterImage(selectPainter, "", androidx.compose.foundation.a_2.e(Companion.root, false, null, UiActionLambda2(activity, index, timbres), 7), null, scale, 0.0f, null, composer, 24632, 104)
                    // Pairs with the row's `impl.X()`. The box was already closed by the earlier
                    // `p(true)`.
                    impl.p(true)
                }
            }
            3 -> {
                // Uses the same dirty-bit derivation and skip test as variant 0.
                val dirty = ((changed and 112) == 0).let { if (it) changed or (if ((composer as p_2).e(index)) 32 else 16) else changed }
                if ((dirty and 721) == 144 && (composer as p_2).x()) {
                    (composer as p_2).N()
                } else {
                    val taskType = if (index == 2) AITaskType.TextToImage else AITaskType.TextToImage
                    // `data` holds the label strings, and this row's label is taken by index.
                    val label = (data as List<String>)[index]
                    val activity = subject as AIVideoActivity
                    val firstState = extra as f0_2<Boolean>
                    val secondState = host as f0_2<Boolean>
                    // The key list mixes the index, a constant task type, the shared state, the
                    // activity and both flag states. Keep its order and length stable, because
                    // each key is passed to `g` in sequence.
                    val keys = arrayOf<Any?>(index, AITaskType.ImageToVideoSingle, state, activity, firstState, secondState)
                    var invalid = false
                    for (key in keys) {
                        // Boolean `or` does not short-circuit, so `g` runs for every key even
                        // after one has already returned true.
                        invalid = invalid or (composer as p_2).g(key)
                    }
                    val impl = composer as p_2
                    // `impl.H()` yields the stored action. A new one is built only when a key
                    // reported true or the stored value equals `k_2.a`.
                    var onClick = impl.H()
                    // Recreate the remembered click action when any key changed
                    if (invalid || onClick == k_2.a) {
                        // `ActivityActionLambda3` receives the index, the activity, `state` cast
                        // to a Boolean state, and both flag states. `impl.e0` then stores it for
                        // later compositions.
                        onClick = ActivityActionLambda3(index, activity, state as f0_2<Boolean>, firstState, secondState)
                        impl.e0(onClick)
                    }
                    // The remembered action is cast to `() -> Unit` and passed to `textItem`
                    // together with the label.
                    ComposeDialogHost.textItem(label, 0L, false, onClick as () -> Unit, impl, 0, 6)
                }
            }
            4 -> {
                // Uses the same dirty-bit derivation and skip test as variant 0.
                val dirty = ((changed and 112) == 0).let { if (it) changed or (if ((composer as p_2).e(index)) 32 else 16) else changed }
                if ((dirty and 721) == 144 && (composer as p_2).x()) {
                    (composer as p_2).N()
                } else {
                    val taskType = if (index == 2) AITaskType.TextToImage else AITaskType.TextToImage
                    val label = (data as List<String>)[index]
                    val activity = subject as AIVideoMultipleActivity
                    val firstState = extra as f0_2<Boolean>
                    val secondState = host as f0_2<Boolean>
                    // Matches variant 3's key list, except that the activity is the multiple-video
                    // one.
                    val keys = arrayOf<Any?>(index, AITaskType.ImageToVideoSingle, state, activity, firstState, secondState)
                    var invalid = false
                    for (key in keys) {
                        invalid = invalid or (composer as p_2).g(key)
                    }
                    val impl = composer as p_2
                    var onClick = impl.H()
                    // Recreate the remembered click action when any key changed
                    if (invalid || onClick == k_2.a) {
                        // Built and stored under the same conditions as in variant 3.
                        onClick = ActivityActionLambda3(index, activity, state as f0_2<Boolean>, firstState, secondState)
                        impl.e0(onClick)
                    }
                    ComposeDialogHost.textItem(label, 0L, false, onClick as () -> Unit, impl, 0, 6)
                }
            }
            else -> {
                // Uses the same dirty-bit derivation and skip test as variant 0.
                val dirty = ((changed and 112) == 0).let { if (it) changed or (if ((composer as p_2).e(index)) 32 else 16) else changed }
                if ((dirty and 721) == 144 && (composer as p_2).x()) {
                    (composer as p_2).N()
                } else {
                    val list = data as List<SceneData>
                    val scene = list[index]
                    // The card is current only when the selected index equals this index and the
                    // Boolean `state` is false. For example, with a selected index of 2 and
                    // `state` false, only card 2 is current. With `state` true, no card is
                    // current.
                    val isCurrent = (extra as N0_2).s() == index && !(state.value as Boolean)
                    val activity = host as Activity
                    // `UiActionLambda2` receives the activity, the scene list and the index, with
                    // 4 as its last argument.
                    val onSelect = UiActionLambda2(activity, list, index, 4)
                    // The player, the scene, the current flag and the select action are handed to
                    // `MediaCard` with the flag value 3144.
                    MediaScreens.MediaCard(subject as ExoPlayer, scene, isCurrent, onSelect, composer, 3144)
                }
            }
        }
        return Unit
    }

    /**
     * Selects variant 2. The player becomes `subject`, the selected voice becomes `data`, the
     * timbre state becomes `extra`, and the activity becomes `host`.
     */
    constructor(state: f0_2<*>, timbres: g1, player: ExoPlayer, selectedVoice: g1, activity: AINumberCloneActivity) : this(2, state, player, selectedVoice, timbres, activity)

    /**
     * Uses variant number 5, which no branch names, so it takes the media-card `else` branch. The
     * scene list is stored as `data`, the selected index as `extra`, and the activity as `host`.
     */
    constructor(player: ExoPlayer, list: List<*>, selectedIndex: d0_2, state: f0_2<*>, activity: Activity) : this(5, state, player, list, selectedIndex, activity)

    /**
     * The caller chooses the variant. The arguments arrive in the order data, state, player,
     * extra, host, variant and are reordered into the primary constructor.
     */
    constructor(data: Any?, state: f0_2<*>, player: ExoPlayer, extra: Any?, host: Any?, variant: Int) : this(variant, state, player, data, extra, host)

    /**
     * Selects variant 3. The video activity goes into `subject`, the labels into `data`, and the
     * two flag states into `extra` and `host`.
     */
    constructor(list: List<*>, state: f0_2<*>, activity: AIVideoActivity, firstState: f0_2<*>, secondState: f0_2<*>) : this(3, state, activity, list, firstState, secondState) {
        AITaskType.TextToImage
    }

    /**
     * Selects variant 4. The field layout is the same as variant 3, but the activity is the
     * multiple-video one.
     */
    constructor(list: List<*>, state: f0_2<*>, activity: AIVideoMultipleActivity, firstState: f0_2<*>, secondState: f0_2<*>) : this(4, state, activity, list, firstState, secondState) {
        AITaskType.TextToImage
    }
}

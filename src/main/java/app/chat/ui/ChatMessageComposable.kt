/*
 * Packs the arguments of several composables into one Function2<Composer, Int, Unit> and picks the
 * behaviour by kind. Each secondary constructor fixes kind at 0, 2 or 3, and the primary
 * constructor takes kind from its caller. All of them share the message and extra slots, each
 * storing a different type there. Kind 0 emits a full-size column that holds a clickable header
 * box and a content box running the stored ComposableLambda. The other kinds call the stored
 * composable again with changedFlags or 1.
 */
package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import com.ql.recovery.bean.ChatMessage
import app.ui.actions.ClickAction
import app.ui.callbacks.MessageCallback
import app.ui.chat.ChatComposables
import app.ui.common.Components
import app.ui.interaction.InteractionSources
import app.ui.layout.LayoutModifiers
import app.ui.list.ListComposables
import app.ui.model.DisplayState
import app.ui.widgets.Buttons
import app.ui.widgets.WidgetStyle

/**
 * 按 kind 选择的 Composable 内容：
 * 0 为带点击头部与内容区的列布局，其余为重组时重新调用对应的 Composable
 */
class ChatMessageComposable : Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke, and the casts there only succeed when kind matches the
     * constructor that filled the slots.
     */
    val kind: Int
    /**
     * Holds a ChatMessage, a click lambda, a DisplayState or a List depending on kind, and invoke
     * casts it unchecked.
     */
    val message: Any?
    val isTyping: Boolean
    /**
     * Holds the trailing argument, which by kind is a MessageCallback, Modifier, WidgetStyle, the
     * content lambda or a one-argument function.
     */
    val extra: Any?
    val changedFlags: Int

    /**
     * With kind 1, message must be a ChatMessage and extra a MessageCallback; with any kind above
     * 3, message must be a List and extra a Function1.
     */
    constructor(message: Any?, isTyping: Boolean, extra: Function<*>, changedFlags: Int, kind: Int) {
        this.kind = kind
        this.message = message
        this.isTyping = isTyping
        this.extra = extra
        this.changedFlags = changedFlags
    }

    /**
     * Fixes kind 2, swapping the usual order: the Modifier goes to extra and the click lambda to
     * message.
     */
    constructor(modifier: Modifier, onClick: () -> Unit, isTyping: Boolean, changedFlags: Int) {
        this.kind = 2
        this.extra = modifier
        this.message = onClick
        this.isTyping = isTyping
        this.changedFlags = changedFlags
    }

    constructor(isTyping: Boolean, state: DisplayState, style: WidgetStyle, changedFlags: Int) {
        this.kind = 3
        this.isTyping = isTyping
        this.message = state
        this.extra = style
        this.changedFlags = changedFlags
    }

    /**
     * Fixes kind 0; isTyping later becomes the enabled flag of the header's click action.
     */
    constructor(isTyping: Boolean, onClick: () -> Unit, changedFlags: Int, content: ComposableLambda) {
        this.kind = 0
        this.isTyping = isTyping
        this.message = onClick
        this.changedFlags = changedFlags
        this.extra = content
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // changed and 0xb equal to 2 means no argument changed, so while the composer is
                // skipping the whole group is reused untouched.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // 外层 Column
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(Modifier.fillMaxSize())
                    val factory = ComposeUiNode.Constructor
                    // The column's node stays open until the second endNode below, so the header
                    // box and the content box become its children.
                    composer.startReusableNode()
                    // On first composition a new layout node is created; on recomposition the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each Updater.set writes its property only when the value differs from what
                    // the node holds.
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)

                    // 可点击的头部
                    val headerModifier = LayoutModifiers.adjust(Modifier.fillMaxWidth(1.0f))
                    // The interaction source lives in a remembered slot, so one instance survives
                    // recompositions; Composer.Empty marks a slot with nothing stored yet.
                    val rememberedSource = composer.rememberedValue()
                    val interactionSource = (
                        if (rememberedSource === Composer.Empty) InteractionSources.create(composer) else rememberedSource
                        ) as MutableInteractionSource
                    val enabled = isTyping
                    val onClick = message as () -> Unit
                    // The non-short-circuit or makes both changed calls run, so each records its
                    // slot; the click action is rebuilt when either value differs.
                    val invalid = composer.changed(enabled) or composer.changed(onClick)
                    var clickAction = composer.rememberedValue()
                    if (invalid || clickAction === Composer.Empty) {
                        clickAction = ClickAction(2, onClick, enabled)
                        composer.updateRememberedValue(clickAction)
                    }
                    // The header has no children and shows no ripple, because indication is null.
                    Box(
                        headerModifier.clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = clickAction as () -> Unit,
                        ),
                        composer,
                        0,
                    )

                    // 内容区 Box
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = composer.materializeModifier(Modifier.fillMaxWidth(1.0f))
                    // Opens a second node nested in the still-open column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    // The content lambda then gets changedFlags shifted right 6 and masked with
                    // 0xe; for changedFlags 0x240 that is 0x9 and 0xe, which is 8.
                    Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
                    (extra as ComposableLambda).invoke(composer, changedFlags shr 6 and 0xe)
                    // The first endNode closes the content box and the second closes the column,
                    // in reverse order of opening.
                    composer.endNode()
                    composer.endNode()
                }
            }

            // Kinds 1, 2, 3 and any kind outside 0 to 3 set the low bit of changedFlags before
            // updateChangedFlags, then rerun the wrapped composable with the original arguments.
            1 -> ChatComposables.MessageItem(
                message as ChatMessage,
                isTyping,
                extra as MessageCallback,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            2 -> Buttons.ActionButton(
                extra as Modifier,
                message as () -> Unit,
                isTyping,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            3 -> Components.StatusView(
                isTyping,
                message as DisplayState,
                extra as WidgetStyle,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            else -> ListComposables.ItemList(
                message as List<*>,
                isTyping,
                extra as Function1<Any?, Unit>,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
        }
    }
}

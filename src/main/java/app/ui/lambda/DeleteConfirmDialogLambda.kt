/*
 * Holds either the body of a delete confirmation dialog or a replay of the whole dialog, and kind
 * chooses which. Kind 0 builds a column node by hand through ComposerImpl, with a title, a warning
 * line and two I.d_2.b calls given height modifiers. It then builds a row node with cancel and
 * delete gradient buttons. Kind 1 calls o4.a_2.j with the same onDismiss and dialogState. The
 * click actions are cached in the composer's remembered slots, so recompositions reuse them until
 * onDismiss or dialogState changes.
 */
package app.ui.lambda

import I.h0_2

import a0.t1_2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.p
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.f0_2

import app.chat.ui.NullableActionWrapper
import app.ui.callbacks.ActionDispatcher
import app.ui.callbacks.ActionRunner
import app.ui.widget.GradientButtonKt as GradientButtons

import v0.b
import v0.e

class DeleteConfirmDialogLambda private constructor(
    val kind: Int,
    val onDismiss: () -> Any?,
    val dialogState: ActionDispatcher,
    val changedFlags: Int
) : (Any?, Any?) -> Any? {

    /**
     * Parameter order alone decides the kind: this constructor takes changedFlags first and gives
     * kind 0, the dialog body.
     */
    constructor(changedFlags: Int, onDismiss: () -> Any?, dialogState: ActionDispatcher) :
            this(0, onDismiss, dialogState, changedFlags)

    /**
     * This constructor takes changedFlags last and gives kind 1, the replay through o4.a_2.j.
     */
    constructor(onDismiss: () -> Any?, dialogState: ActionDispatcher, changedFlags: Int) :
            this(1, onDismiss, dialogState, changedFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val packed = p2 as Number
                // p2 must be a Number. Its Int value is the change mask tested for skipping, which
                // is separate from the stored changedFlags that feed the child calls.
                val resolvedChanged = packed.toInt()

                val composerImpl = composer as ComposerImpl
                // Example: 2 and 0xB is 2, so the body is skipped when composerImpl.skipping is
                // true. 3 and 0xB is 3, so the body is drawn. 6 also masks to 2 and can skip.
                val shouldFastSkip = ((resolvedChanged and 0xB) == 2) && composerImpl.skipping
                if (shouldFastSkip) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // 外层 Column 节点：标题、提示文字与按钮行
                    val columnModifier = Modifier.fillMaxWidth(1f)
                        .background(Color(4281611316), RoundedCornerShape(15.dp))
                        .padding(20.dp)
                    val columnPolicy = I.z_2.a(I.k_2.b, o0.c_2.m, composer, 0)
                    // compoundKeyHash identifies this position in the composition. It is stored on
                    // the node only when inserting or when it differs from the remembered value.
                    val i1 = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    // materializeModifier resolves composed modifier elements against the current
                    // composition before the modifier is set on the node.
                    val modifier = composer.materializeModifier(columnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    // On first composition a new layout node is created from
                    // ComposeUiNode.Constructor. On recomposition the existing node is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Updater.set pushes a value to the node only when inserting or when the value
                    // differs from the one recorded last time, so an unchanged policy or set of
                    // locals costs no node update.
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != i1) {
                        androidx.camera.core.impl.utils.a_2.u(i1, composerImpl, i1, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(modifier, setModifier)

                    // This colour is shared by the title, the warning text and the cancel button
                    // label.
                    val textColor = v0.q_2.e
                    // Only the title gets a HorizontalAlignElement modifier; the warning text
                    // below passes null in that position.
                    t1_2.b(
                        "提示",
                        HorizontalAlignElement(o0.c_2.n),
                        textColor,
                        16.sp,
                        null,
                        b1.z_2.f,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        200070,
                        0,
                        131024
                    )
                    I.d_2.b(composer, Modifier.height(10.dp))
                    // Only the bits of changedFlags under 0xE are carried into this call, e.g.
                    // 0x0F gives 0x30D8E.
                    t1_2.b(
                        "你确定要删除所选项吗？删除后将不可恢复。",
                        null,
                        textColor,
                        13.sp,
                        null,
                        b1.z_2.e,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        changedFlags and 0xE or 0x30D80,
                        0,
                        131026
                    )
                    I.d_2.b(composer, Modifier.height(30.dp))

                    // 按钮所在的 Row 节点
                    val rowModifier = Modifier.fillMaxWidth(1f)
                    // Built the same way as the column node above, reusing nodeFactory and the
                    // same three setters; only the measure policy and the modifier differ.
                    val rowPolicy = h0_2.a(I.k_2.a, o0.c_2.j, composer, 0)
                    val i2 = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val p5 = composer.materializeModifier(rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != i2) {
                        androidx.camera.core.impl.utils.a_2.u(i2, composerImpl, i2, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(p5, setModifier)
                    val rowScope = I.k0_2.a
                    // The brush is rebuilt on every composition that reaches this branch, unlike
                    // the click actions, which are remembered.
                    val brush = f0_2.p(
                        listOf(
                            Color(4292992742),
                            Color(4284504432),
                            Color(4283845738)
                        )
                    )
                    // Cancel and delete get the same 15.dp padding and 50.dp height, wrapped by
                    // I.k0_2.a with rowScope.
                    val cancelModifier = I.k0_2.a(rowScope, Modifier.padding(15.dp)).height(50.dp)
                    val dismiss = onDismiss
                    // changed must run before rememberedValue because both advance through the
                    // composer's slots. A different order between compositions would pair the
                    // wrong stored values.
                    val dismissChanged = composerImpl.changed(dismiss)
                    var dismissAction = composerImpl.rememberedValue()
                    // The wrapper is recreated only when onDismiss differs from the last
                    // composition or the slot is still empty on first composition, so the same
                    // click object survives recompositions.
                    if (dismissChanged || dismissAction == Composer.Empty) {
                        dismissAction = NullableActionWrapper(dismiss as () -> Unit, 14)
                        composerImpl.updateRememberedValue(dismissAction)
                    }
                    // Example for the flags: changedFlags 0x35 keeps 0x30 under the 0x70 mask,
                    // giving 0x61B0.
                    GradientButtons.GradientButton(
                        cancelModifier,
                        "取消",
                        brush,
                        0f,
                        textColor,
                        0L,
                        null,
                        null,
                        0L,
                        dismissAction as () -> Unit,
                        composer,
                        changedFlags and 0x70 or 0x6180,
                        488
                    )
                    val deleteTextColor = v0.q_2.b
                    val brush_ = f0_2.k(
                        listOf(
                            Color(4286762232),
                            Color(4294967295),
                            Color(4290689279)
                        ),
                        0f,
                        14
                    )
                    val deleteModifier = I.k0_2.a(rowScope, Modifier.padding(15.dp)).height(50.dp)
                    val confirm = dialogState
                    val confirmChanged = composerImpl.changed(confirm)
                    var confirmAction = composerImpl.rememberedValue()
                    // This uses the same caching as the cancel action but is keyed on dialogState,
                    // so a new ActionRunner is made only when dialogState changes.
                    if (confirmChanged || confirmAction == Composer.Empty) {
                        confirmAction = ActionRunner(confirm, 21)
                        composerImpl.updateRememberedValue(confirmAction)
                    }
                    // The flags are shifted right by 3 before masking, e.g. changedFlags 0x380
                    // becomes 0x70, giving 0x61F0. The cancel button masks without shifting.
                    GradientButtons.GradientButton(
                        deleteModifier,
                        "删除",
                        brush_,
                        0f,
                        deleteTextColor,
                        0L,
                        null,
                        null,
                        0L,
                        confirmAction as () -> Unit,
                        composer,
                        changedFlags shr 3 and 0x70 or 0x6180,
                        488
                    )
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
                return Unit
            }

            else -> {
                // The second argument is never read in this branch.
                val composer = p1 as Composer
                // Bit 0 is ORed into changedFlags before updateChangedFlags, e.g. 4 becomes 5.
                val newChanged = updateChangedFlags(changedFlags or 1)
                o4.a_2.j(
                    onDismiss,
                    dialogState,
                    composer,
                    newChanged
                )
                return Unit
            }
        }
    }
}

/*
 * Composes one lazy-list item of the image-fix screen: an image picker preview, an example
 * section, a prompt field inside a bordered box, a gradient start button, a consumption tip and
 * trailing space. Each handler object is created only when a state it captures reports a change,
 * or when the value read back is the Empty marker. Otherwise the earlier object is passed on, so
 * child composables get the same handler from one pass to the next. The values shown come from the
 * Compose states passed in, and the actions belong to the activity methods and the handler
 * classes.
 */
package app.ui.callbacks

import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope as ItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.ai.handlers.AnchorCallback
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageFixActivity
import components.GenerateTip as ConsumptionRules
import components.PromptTextField as TextFieldWithCounter
import widget.GradientButton

/**
 * The activity supplies the composables and actions this item uses. uriState and promptState
 * supply what is shown, while stage and dialogState reach only the click action.
 */
class ImageFixItemContent(
    private val imageFixActivity: AIImageFixActivity,
    private val uriState: androidx.compose.runtime.f0_2<*>,
    private val flags: Int,
    private val promptState: androidx.compose.runtime.f0_2<*>,
    private val stage: androidx.compose.runtime.g1,
    private val dialogState: androidx.compose.runtime.f0_2<*>
) {

    /**
     * The int's bits masked with 81 decide whether the item may skip. Example: an intValue of 0
     * masks to 0, which is not 16, so the body always runs; only a masked value of exactly 16 lets
     * the composer's check decide.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun invoke(item: ItemScope, intValue: Int) { val composer = currentComposer
        val composerImpl = composer as androidx.compose.runtime.p_2
        // Skip only when the inputs are unchanged and the composer allows it
        if ((intValue and 81) != 16 || !composerImpl.x()) {
            // uriState must hold a Uri here, and promptState a String further down, or these casts
            // throw.
            val value = uriState.value as Uri
            val uical = composerImpl.g(uriState)
            var value2 = composerImpl.H()
            val Empty = androidx.compose.runtime.k_2.a
            // A new AnchorCallback (case 5, tied to uriState) replaces the held one when uriState
            // reports a change or the read-back value is Empty. The picker receives it as its
            // (Uri) -> Unit handler.
            if (uical || value2 === Empty) {
                val value3 = AnchorCallback(
                    uriState,
                    5
                )
                composerImpl.e0(value3)
                value2 = value3
            }
            imageFixActivity.ImagePickerPreview(
                value,
                value2 as (Uri) -> Unit
            )
            val value4 = composerImpl.g(promptState)
            var value6 = composerImpl.H()
            // The example section's handler follows the same rule, using AnchorCallback case 6 on
            // promptState.
            if (value4 || value6 === Empty) {
                val value7 = AnchorCallback(
                    promptState,
                    6
                )
                composerImpl.e0(value7)
                value6 = value7
            }
            imageFixActivity.ExampleSection(
                value6 as (String) -> Unit
            )
            // Outer padded box
            val DeepPurple200 = androidx.compose.foundation.layout.a_2.j(Modifier, 15.0f)
            val alignment = Alignment.TopStart
            // Box measure policy aligned TopStart, with minimum constraints not propagated to the
            // children.
            val boxPolicy = maybeCachedBoxMeasurePolicy(alignment, false)
            val keyHash = composerImpl.P
            val localMap = composerImpl.m()
            val keyHolderDa = composerImpl.materializeModifier(DeepPurple200)
            val str0fff = ComposeUiNode.Constructor
            // Node emission: one of two branches on O runs, then the measure policy, composition
            // locals and modifier are set on the node in that order.
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(str0fff)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.w_2.w(composerImpl, boxPolicy, ComposeUiNode.SetMeasurePolicy)
            androidx.compose.runtime.w_2.w(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            // Only SetCompositeKeyHash is conditional. The other three setters are applied on
            // every pass.
            if (composerImpl.O || composerImpl.H() != keyHash) {
                androidx.camera.core.impl.utils.a_2.u(keyHash, composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            androidx.compose.runtime.w_2.w(composerImpl, keyHolderDa, ComposeUiNode.SetModifier)
            // Inner box with a gradient border around the prompt field
            val DeepPurple400 = Color((4285518071L))
            val borderBrush = androidx.lifecycle.f0_2.p(
                listOf(
                    DeepPurple400,
                    Color((4290428925L))
                )
            )
            // RoundedCornerShape with an Int takes a percentage, so each corner uses 12 percent of
            // the box's shorter side and grows with the box.
            val startTr = RoundedCornerShape(12)
            val borderModifier = Modifier.border(
                Dp(1.0f),
                borderBrush,
                startTr
            )
            // The inner box repeats the outer box's emission steps with the bordered modifier, so
            // it sits inside the outer box.
            val boxPolicy2 = maybeCachedBoxMeasurePolicy(alignment, false)
            val keyHash2 = composerImpl.P
            val localMap2 = composerImpl.m()
            val keyHolderDa2 = composerImpl.materializeModifier(borderModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(str0fff)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.w_2.w(composerImpl, boxPolicy2, ComposeUiNode.SetMeasurePolicy)
            androidx.compose.runtime.w_2.w(composerImpl, localMap2, ComposeUiNode.SetResolvedCompositionLocals)
            if (composerImpl.O || composerImpl.H() != keyHash2) {
                androidx.camera.core.impl.utils.a_2.u(keyHash2, composerImpl, keyHash2, ComposeUiNode.SetCompositeKeyHash)
            }
            androidx.compose.runtime.w_2.w(composerImpl, keyHolderDa2, ComposeUiNode.SetModifier)
            val value11 = promptState.value as String
            val fadeText = Color.White
            val size = 12.sp
            val nullStyle = null
            val str = null
            val textLaunchActivityCaller = 0L
            val androidLogHistoryAdapter = 0
            val WebSearchAdapter = 20.sp
            // White 12 sp text on 20 sp lines for the prompt field.
            val textStyle = TextStyle(
                color = fadeText,
                fontSize = size,
                lineHeight = WebSearchAdapter
            )
            val keyHolderDa3: @Composable () -> Unit = {}
            val lineHeight = 3000
            val value14 = composerImpl.g(promptState)
            var value16 = composerImpl.H()
            // AnchorCallback case 7 on promptState becomes the prompt field's change handler,
            // under the same rebuild rule as above.
            if (value14 || value16 === Empty) {
                val value17 = AnchorCallback(
                    promptState,
                    7
                )
                composerImpl.e0(value17)
                value16 = value17
            }
            TextFieldWithCounter(
                value11,
                textStyle,
                "输入改图命令或需求。例如：消除画面上的路人，主体人物以及环境保持不变",
                keyHolderDa3,
                lineHeight,
                value16 as (String) -> Unit
            )
            // Two calls follow the prompt field, one for each box begun above, so the button and
            // the tip are outside the bordered area.
            composerImpl.p(true)
            composerImpl.p(true)
            val startTr2 = Color.White
            val loadingStepList = Color((4286762232L))
            val black = Color((4294967295L))
            val WebSearchModel = Color((4290689279L))
            val buttonBrush = androidx.lifecycle.f0_2.k(
                listOf(
                    loadingStepList,
                    black,
                    WebSearchModel
                ), 0.0f, 14
            )
            val modifier: Modifier = Modifier
            val wrapHeight = androidx.compose.foundation.layout.a_2.l(modifier, 15.0f, 0.0f, 2)
            val fillWidth = androidx.compose.foundation.layout.c_2.b(wrapHeight, 1.0f)
            val roundedShape = androidx.compose.foundation.layout.c_2.c(fillWidth, 50.0f)
            val value22 = this.dialogState
            // All five objects the click action captures are used as keys.
            val keys = arrayOf<Any?>(imageFixActivity, stage, value22, uriState, promptState)
            var value23 = false
            for (i in 0 until 5) {
                // A non-short-circuit or makes the check run on all five keys on every pass, even
                // after one has reported true, so the number of calls stays fixed.
                value23 = value23 or composerImpl.g(keys[i])
            }
            var value25 = composerImpl.H()
            // ImageFixClickAction case 2 is rebuilt with the same five objects, so it never holds
            // an outdated state or activity.
            if (value23 || value25 === Empty) {
                val value26 = ImageFixClickAction(
                    imageFixActivity, stage, value22, uriState, promptState, 2
                )
                composerImpl.e0(value26)
                value25 = value26
            }
            // The button uses the modifier chain built above, the three-colour brush and white
            // text, and its click runs the cached action.
            GradientButton(
                roundedShape, "开始改图",
                buttonBrush, textColor = startTr2,
                onClick = value25 as () -> Unit
            )
            val endTranspClr = Alignment.CenterHorizontally
            // HorizontalAlignElement centres the consumption tip horizontally before the offset
            // call is applied.
            val alignedModifier = androidx.compose.foundation.layout.a_2.n(
                HorizontalAlignElement(endTranspClr),
                0.0f, 10.0f, 0.0f, 0.0f, 13
            )
            ConsumptionRules(alignedModifier)
            Spacer(
                androidx.compose.foundation.layout.c_2.c(Modifier, 30.0f)
            )
            // Returning here means N() below runs only on the skip path.
            return
        }
        // Reached only when the masked intValue is 16 and the composer's check returns true; no
        // content is emitted.
        composerImpl.N()
    }
}

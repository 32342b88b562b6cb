/*
 * Draws one tab cell of a grid: the option text in a clickable row, plus an underline bar when the
 * option equals the selected state. invoke reads the index and flags and may return early.
 * Otherwise it picks a text color and builds a clickable modifier whose SceneNavigationAction gets
 * the options, index, onSelect and state. It then emits a row node through composerImpl calls and
 * places the text and the optional bar inside it.
 */
package app.home.scene

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.w_2
import androidx.compose.runtime.H
import androidx.compose.runtime.N
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.U
import androidx.compose.runtime.X
import androidx.compose.runtime.e
import androidx.compose.runtime.h0
import androidx.compose.runtime.l
import androidx.compose.runtime.m
import androidx.compose.runtime.p
import androidx.compose.runtime.x
import app.callback.Callback
import app.functions.FourArgAction
import app.graphics.ColorStop
import app.graphics.ColorUtils
import app.ui.callbacks.SceneNavigationAction
import app.ui.AIModelRenderer
import app.ui.lazygrid.GridItemScope
import app.ui.material.TextViews
import app.ui.modifier.Alignments
import app.ui.modifier.ComposedModifier
import app.ui.modifier.EmptyModifier
import layout.ComposeNodeSetters
import app.ui.render.Arrangements
import app.ui.render.BoxLayout
import app.ui.render.Spacers
import app.ui.shapes.DpUnits
import app.ui.units.CloseUtils

class SelectableTabContent(
    val options: List<*>,
    val selectedOptionState: f0_2<String>,
    val onSelect: Callback
) : FourArgAction {

    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        o as GridItemScope
        val index = (o1 as Number).toInt()
        val composer = o2 as l_2
        val changedFlags = (o3 as Number).toInt()
        val composerImpl = composer as p_2
        // When bits 0x70 of the incoming flags are clear, they are filled from e(index): 32 if it
        // returns true, 16 otherwise. Bits the caller already set there are kept.
        val flagsWithChanged: Int = if ((changedFlags and 0x70) == 0) {
            changedFlags or (if (composerImpl.e(index)) 32 else 16)
        } else {
            changedFlags
        }

        // The early return needs bits 16 and 128 set, bits 1, 64 and 512 clear, and x() true.
        // Flags of 128 with e(index) false become 144 and can return. With e(index) true they
        // become 160, which masks to 128, so the cell always draws.
        if ((flagsWithChanged and 0x2d1) == 144) {
            if (composerImpl.x()) {
                composerImpl.N()
                return Unit
            }
        }

        val selectedValue = selectedOptionState.value as String
        val isSelected = selectedValue == options[index]

        // Unselected tabs use a fixed packed color converted by ColorUtils.toColor; the selected
        // one shares ColorStop.highlight with the bar.
        val tabTextColor: Long = if (isSelected) {
            ColorStop.highlight
        } else {
            ColorUtils.toColor(4288256409L)
        }

        val stableModifier = EmptyModifier.instance
        val clickableModifier = AIModelRenderer.clickable(
            stableModifier,
            0L,
            SceneNavigationAction(options as List<String>, index, { onSelect.invoke(it) }, selectedOptionState),
            composer,
            6,
            1
        )

        val rowVertical = Alignments.centerVertically
        val horizontalMeasurePolicy = BoxLayout.rowMeasurePolicy(
            Arrangements.horizontal,
            rowVertical,
            composer,
            48
        )

        // Both values are read before X() and node creation; P is compared with H() below.
        val currentIndex = composerImpl.P
        val currentCompositionContext = composerImpl.m()
        val materialized = ComposedModifier.materialize(composer, clickableModifier)
        val nodeFactory = ComposeNodeSetters.constructor

        composerImpl.X()

        // Creates the row node on first insertion, otherwise reuses the existing one
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }

        // Setters run in a fixed order: measure policy, composition local map, key hash, modifier.
        // The key hash step runs only when O is set or H() differs from the captured P.
        w_2.w(composer, horizontalMeasurePolicy, ComposeNodeSetters.setMeasurePolicy)

        w_2.w(composer, currentCompositionContext, ComposeNodeSetters.setCompositionLocalMap)

        val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
        if (composerImpl.O || composerImpl.H() != currentIndex) {
            androidx.camera.core.impl.utils.a_2.u(currentIndex, composerImpl, currentIndex, setKeyHash)
        }

        w_2.w(composer, materialized, ComposeNodeSetters.setModifier)

        TextViews.text(
            options[index] as String,
            null,
            tabTextColor,
            CloseUtils.fontSize(14),
            null,
            null,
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
            3072,
            0,
            131058
        )

        composerImpl.U(-713125189)

        // The bar's condition reads selectedOptionState again instead of reusing isSelected. The
        // bar is emitted between U(-713125189) and p(false), and p(true) is the last call.
        val isSelectedInnerCheck = (selectedOptionState.value as String) == options[index]
        if (isSelectedInnerCheck) {
            // The bar starts from stableModifier with 20f, then 3f applied. It is drawn with
            // ColorStop.highlight and shape DpUnits.rounded(40).
            val fillMaxWidthModifier = c_2.k(stableModifier, 20f)
            val indicatorModifier = c_2.c(fillMaxWidthModifier, 3f)
            val backgroundTint = ColorStop.highlight
            val indicatorShape = DpUnits.rounded(40)

            Spacers.spacer(
                androidx.compose.foundation.a_2.b(indicatorModifier, backgroundTint, indicatorShape),
                composer,
                0
            )
        }

        composerImpl.p(false)
        composerImpl.p(true)
        return Unit
    }
}

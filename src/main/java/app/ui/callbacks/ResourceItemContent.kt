/*
 * Draws one row of a lazy list whose item comes from a MutableSceneList at the given index. Each
 * row is a clickable card holding an icon, a weighted column with name and subtitle, and a
 * trailing image. The row and column layout nodes are opened and filled by hand through the
 * composer, and they are closed in reverse order. The two variants differ only in the variant
 * passed to ResourceLauncher, in re-reading the item for its icon, and in an extra spacer before
 * the trailing image.
 */
package app.ui.callbacks

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.w_2
import androidx.compose.runtime.*
import checks.ArgumentChecks
import com.ql.recovery.bean.ResourceExt
import app.ui.callbacks.ResourceLauncher as ResourceItemClickAction
import graphics.ColorFactory
import graphics.ColorPalette
import helpers.ImageComposables
import helpers.UiHelpers
import kotlin.jvm.internal.Lambda
import app.ui.render.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import app.ui.render.Spacers
import lazylist.ItemScope
import material.Texts as TextComposables
import layout.ComposeNodeSetters as UiNodeSetters
import painter.PainterLoader
import shape.RoundedShapes
import state.MutableSceneList
import text.TextWeight
import app.ui.modifier.Alignments
import app.ui.modifier.EmptyModifier
import ui.ModifierSupport
import units.UnitFunctions

/**
 * resources is indexed by the list position; context is forwarded to every item's
 * ResourceLauncher.
 */
class ResourceItemContent(
    private val resources: MutableSceneList,
    private val context: Context,
    private val variant: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                val itemScope = p1 as ItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as l_2
                val changed = (p4 as Number).toInt()

                var flags = changed
                // When bits 0x70 of changed are clear they are filled from e(index): 16 if it is
                // false, 32 if true. For example changed 0x80 becomes 0x90 or 0xA0, and only 0x90
                // passes the test (flags and 0x2D1) == 0x90, since 0xA0 masks to 0x80.
                if ((changed and 0x70) == 0) {
                    flags = changed or (if ((composer as p_2).e(index)) 32 else 16)
                }

                // Nothing changed and the composer may skip this item
                if ((flags and 0x2D1) == 0x90 && (composer as p_2).x()) {
                    (composer as p_2).N()
                } else {
                    // The cast throws ClassCastException if the element at index is not a
                    // ResourceExt.
                    val sceneItem = resources.get(index) as ResourceExt
                    val modifier = EmptyModifier.instance
                    // The click handler is applied outermost, over the whole card modifier chain;
                    // ResourceLauncher gets the item, the context and variant 0.
                    val cardModifier = UiHelpers.clickableItem(
                        androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.a_2.b(
                                c_2.c(c_2.b(androidx.compose.foundation.layout.a_2.l(modifier, 15f, 0.0f, 2), 1f), 93f),
                                ColorFactory.fromArgb(0xFF161616),
                                RoundedShapes.rounded(12)
                            ),
                            10f, 0.0f, 2
                        ),
                        0L,
                        ResourceItemClickAction(sceneItem, context, 0),
                        composer, 0, 1
                    )
                    val alignHorizontal = Arrangements.horizontal
                    val alignVertical = Alignments.rowItem
                    // The row uses the horizontal arrangement with row-item alignment; 0x30 is
                    // passed through as the flags for this call.
                    val columnPolicy = RowPolicies.rowPolicy(alignHorizontal, alignVertical, composer, 0x30)
                    val rowScope = composer as p_2
                    val density = rowScope.P
                    val compositionLocal = rowScope.m()
                    val columnModifier = ModifierSupport.materialize(composer, cardModifier)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    // The row node is opened by X(), then l(nodeFactory) runs when O is true and
                    // h0() otherwise. Measure policy, locals, key hash and modifier are then
                    // written in that order.
                    rowScope.X()
                    if (rowScope.O) {
                        rowScope.l(nodeFactory)
                    } else {
                        rowScope.h0()
                    }
                    w_2.w(composer, columnPolicy, UiNodeSetters.setMeasurePolicy)
                    w_2.w(composer, compositionLocal, UiNodeSetters.setLocals)
                    val measurePolicy = UiNodeSetters.setKeyHash
                    // The key-hash setter runs only when O is true or H() differs from the P value
                    // captured above.
                    if (rowScope.O || rowScope.H() != density) {
                        androidx.camera.core.impl.utils.a_2.u(density, rowScope, density, measurePolicy)
                    }
                    w_2.w(composer, columnModifier, UiNodeSetters.setModifier)
                    // The icon comes from the item's icon resource, followed by a 5-unit spacer
                    // before the text column.
                    val iconPainter = PainterLoader.fromResource(sceneItem.icon, composer, 0)
                    ImageComposables.image(iconPainter, null, null, null, null, 0.0f, null, composer, 56, 124)
                    Spacers.spacer(composer, c_2.k(modifier, 5f))
                    val weight = 1f
                    if (!(weight > 0.0f)) {
                        ArgumentChecks.fail("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true gives the text column the width left over after the
                    // icon, spacer and trailing image.
                    val layoutWeight = LayoutWeightElement(UnitFunctions.clampMax(weight, Float.MAX_VALUE), true)
                    // The inner column is opened with the same sequence as the row and reuses the
                    // row's nodeFactory and key-hash setter.
                    val rowPolicy = ColumnPolicies.columnPolicy(Arrangements.vertical, Alignments.columnItem, composer, 0)
                    val rowDensity = rowScope.P
                    val rowCompositionLocal = rowScope.m()
                    val rowModifier = ModifierSupport.materialize(composer, layoutWeight)
                    rowScope.X()
                    if (rowScope.O) {
                        rowScope.l(nodeFactory)
                    } else {
                        rowScope.h0()
                    }
                    w_2.w(composer, rowPolicy, UiNodeSetters.setMeasurePolicy)
                    w_2.w(composer, rowCompositionLocal, UiNodeSetters.setLocals)
                    if (rowScope.O || rowScope.H() != rowDensity) {
                        androidx.camera.core.impl.utils.a_2.u(rowDensity, rowScope, rowDensity, measurePolicy)
                    }
                    w_2.w(composer, rowModifier, UiNodeSetters.setModifier)
                    val name = sceneItem.name
                    val textSize = UnitFunctions.toSp(16)
                    val textColor = ColorPalette.textPrimary
                    val textStyle = TextWeight.listItem
                    // The name is drawn at 16 sp in textPrimary and the subtitle at 12 sp in grey.
                    // Both use the listItem weight and identical trailing flag arguments.
                    TextComposables.text(name, null, textColor, textSize, null, textStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x30D80, 0, 0x1FFD2)
                    Spacers.spacer(composer, c_2.c(modifier, 5f))
                    val subtitle = sceneItem.subtitle
                    val subtitleSize = UnitFunctions.toSp(12)
                    TextComposables.text(subtitle, null, ColorFactory.fromArgb(0xFF999999), subtitleSize, null, textStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x30D80, 0, 0x1FFD2)
                    // This p(true) closes the inner column, so the next image is placed in the
                    // row; moving it would put the image inside the column.
                    rowScope.p(true)
                    // The trailing image is a fixed drawable; the final p(true) closes the row
                    // node opened first.
                    val arrowPainter = PainterLoader.fromResource(0x7F080087, composer, 0)
                    ImageComposables.image(arrowPainter, null, null, null, null, 0.0f, null, composer, 56, 124)
                    rowScope.p(true)
                }
                return Unit
            }
            else -> {
                val itemScope = p1 as ItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as l_2
                val changed = (p4 as Number).toInt()

                var flags = changed
                if ((changed and 0x70) == 0) {
                    flags = changed or (if ((composer as p_2).e(index)) 32 else 16)
                }

                // Nothing changed and the composer may skip this item
                if ((flags and 0x2D1) == 0x90 && (composer as p_2).x()) {
                    (composer as p_2).N()
                } else {
                    // Same layout as variant 0 apart from the three differences noted at the top.
                    val sceneItem = resources.get(index) as ResourceExt
                    val modifier = EmptyModifier.instance
                    // The card chain is built in two steps here but nests the same calls in the
                    // same order as variant 0.
                    val cardModifier = androidx.compose.foundation.a_2.b(
                        c_2.c(c_2.b(androidx.compose.foundation.layout.a_2.l(modifier, 15f, 0.0f, 2), 1f), 93f),
                        ColorFactory.fromArgb(0xFF161616),
                        RoundedShapes.rounded(12)
                    )
                    val cardPadding = androidx.compose.foundation.layout.a_2.l(cardModifier, 10f, 0.0f, 2)
                    // ResourceLauncher gets variant 1 here, so taps in this list go down its other
                    // branch.
                    val cardContentModifier = UiHelpers.clickableItem(
                        cardPadding,
                        0L,
                        ResourceItemClickAction(sceneItem, context, 1),
                        composer, 0, 1
                    )
                    val alignHorizontal = Arrangements.horizontal
                    val alignVertical = Alignments.rowItem
                    val columnPolicy = RowPolicies.rowPolicy(alignHorizontal, alignVertical, composer, 0x30)
                    val rowScope = composer as p_2
                    val density = rowScope.P
                    val compositionLocal = rowScope.m()
                    val columnModifier = ModifierSupport.materialize(composer, cardContentModifier)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    rowScope.X()
                    if (rowScope.O) {
                        rowScope.l(nodeFactory)
                    } else {
                        rowScope.h0()
                    }
                    w_2.w(composer, columnPolicy, UiNodeSetters.setMeasurePolicy)
                    w_2.w(composer, compositionLocal, UiNodeSetters.setLocals)
                    val measurePolicy = UiNodeSetters.setKeyHash
                    if (rowScope.O || rowScope.H() != density) {
                        androidx.camera.core.impl.utils.a_2.u(density, rowScope, density, measurePolicy)
                    }
                    w_2.w(composer, columnModifier, UiNodeSetters.setModifier)
                    // The element at index is read again for its icon instead of using sceneItem.
                    val iconPainter = PainterLoader.fromResource((resources.get(index) as ResourceExt).icon, composer, 0)
                    ImageComposables.image(iconPainter, null, null, null, null, 0.0f, null, composer, 56, 124)
                    Spacers.spacer(composer, c_2.k(modifier, 5f))
                    val weight = 1f
                    if (!(weight > 0.0f)) {
                        ArgumentChecks.fail("invalid weight; must be greater than zero")
                    }
                    val layoutWeight = LayoutWeightElement(UnitFunctions.clampMax(weight, Float.MAX_VALUE), true)
                    val rowPolicy = ColumnPolicies.columnPolicy(Arrangements.vertical, Alignments.columnItem, composer, 0)
                    val rowDensity = rowScope.P
                    val rowCompositionLocal = rowScope.m()
                    val rowModifier = ModifierSupport.materialize(composer, layoutWeight)
                    rowScope.X()
                    if (rowScope.O) {
                        rowScope.l(nodeFactory)
                    } else {
                        rowScope.h0()
                    }
                    w_2.w(composer, rowPolicy, UiNodeSetters.setMeasurePolicy)
                    w_2.w(composer, rowCompositionLocal, UiNodeSetters.setLocals)
                    if (rowScope.O || rowScope.H() != rowDensity) {
                        androidx.camera.core.impl.utils.a_2.u(rowDensity, rowScope, rowDensity, measurePolicy)
                    }
                    w_2.w(composer, rowModifier, UiNodeSetters.setModifier)
                    val name = sceneItem.name
                    val textSize = UnitFunctions.toSp(16)
                    val textColor = ColorPalette.textPrimary
                    val textStyle = TextWeight.listItem
                    TextComposables.text(name, null, textColor, textSize, null, textStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x30D80, 0, 0x1FFD2)
                    Spacers.spacer(composer, c_2.c(modifier, 5f))
                    val subtitle = sceneItem.subtitle
                    val subtitleSize = UnitFunctions.toSp(12)
                    TextComposables.text(subtitle, null, ColorFactory.fromArgb(0xFF999999), subtitleSize, null, textStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x30D80, 0, 0x1FFD2)
                    rowScope.p(true)
                    // An extra 10-unit spacer separates the text column from the trailing image,
                    // which variant 0 lacks.
                    Spacers.spacer(composer, c_2.k(modifier, 10f))
                    val closePainter = PainterLoader.fromResource(0x7F080087, composer, 0)
                    ImageComposables.image(closePainter, null, null, null, null, 0.0f, null, composer, 56, 124)
                    // Closes the row, matching the X() at its start.
                    rowScope.p(true)
                }
                return Unit
            }
        }
    }
}

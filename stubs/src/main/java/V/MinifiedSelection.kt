/*
 * Shrinker's names of foundation's text-field selection (androidx.compose.foundation.text.selection):
 * V_2 = TextFieldSelectionManager (h(show) = enterSelectionMode, s(show) = its floating-toolbar
 * update, q(state) = its handle-state setter; the last two are private in the library and are
 * reached by reflection). Z_2 = the magnifier's
 * size callback of textFieldMagnifier (kind 1: the magnifier's DpSize, rounded to pixels with the
 * density, written to the size state that the magnifier's centre is computed from).
 */
package V

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

internal typealias V_2 = TextFieldSelectionManager

internal fun TextFieldSelectionManager.h(showFloatingToolbar: Boolean) = enterSelectionMode(showFloatingToolbar)
internal fun TextFieldSelectionManager.s(show: Boolean) {
    TextFieldSelectionManager::class.java.getDeclaredMethod("updateFloatingToolbar", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, show)
}
internal fun TextFieldSelectionManager.q(state: HandleState) {
    TextFieldSelectionManager::class.java.getDeclaredMethod("setHandleState", HandleState::class.java)
        .apply { isAccessible = true }.invoke(this, state)
}

class Z_2(private val density: Density, private val size: MutableState<*>, private val kind: Int) : (DpSize) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(dpSize: DpSize) {
        when (kind) {
            1 -> (size as MutableState<IntSize>).value =
                with(density) { IntSize(dpSize.width.roundToPx(), dpSize.height.roundToPx()) }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

/*
 * The magnifier centre's reads (calculateSelectionMagnifierCenterAndroid): on the manager
 * i() = currentDragPosition, d = state, r = draggingHandle's state (private, by reflection),
 * m() = value, b = offsetMapping; LegacyTextFieldState a = textDelegate, d() = layoutResult;
 * TextDelegate a = text; TextLayoutResultProxy a = value, d(offset) = translateDecorationToInnerCoordinates;
 * TextLayoutResult b = multiParagraph, d/e(line) = getLineLeft/getLineRight; MultiParagraph
 * f/b(line) = getLineTop/getLineBottom; OffsetMapping b = originalToTransformed.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal fun TextFieldSelectionManager.i(): androidx.compose.ui.geometry.Offset? = currentDragPosition
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal val TextFieldSelectionManager.d: androidx.compose.foundation.text.LegacyTextFieldState? get() = state
internal val TextFieldSelectionManager.r: MutableState<*>
    get() = TextFieldSelectionManager::class.java.getDeclaredField("draggingHandle\$delegate")
        .also { it.isAccessible = true }.get(this) as MutableState<*>
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal fun TextFieldSelectionManager.m(): androidx.compose.ui.text.input.TextFieldValue = value
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal val TextFieldSelectionManager.b: androidx.compose.ui.text.input.OffsetMapping get() = offsetMapping
internal val androidx.compose.foundation.text.LegacyTextFieldState.a: androidx.compose.foundation.text.TextDelegate get() = textDelegate
internal fun androidx.compose.foundation.text.LegacyTextFieldState.d(): androidx.compose.foundation.text.TextLayoutResultProxy? = layoutResult
internal val androidx.compose.foundation.text.TextDelegate.a: androidx.compose.ui.text.AnnotatedString get() = text
internal val androidx.compose.foundation.text.TextLayoutResultProxy.a: androidx.compose.ui.text.TextLayoutResult get() = value
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal fun androidx.compose.foundation.text.TextLayoutResultProxy.d(offset: Long): Long =
    translateDecorationToInnerCoordinates(androidx.compose.ui.geometry.Offset(offset)).packedValue
val androidx.compose.ui.text.TextLayoutResult.b: androidx.compose.ui.text.MultiParagraph get() = multiParagraph
fun androidx.compose.ui.text.TextLayoutResult.d(line: Int): Float = getLineLeft(line)
fun androidx.compose.ui.text.TextLayoutResult.e(line: Int): Float = getLineRight(line)
fun androidx.compose.ui.text.MultiParagraph.f(line: Int): Float = getLineTop(line)
fun androidx.compose.ui.text.MultiParagraph.b(line: Int): Float = getLineBottom(line)
fun androidx.compose.ui.text.input.OffsetMapping.b(offset: Int): Int = originalToTransformed(offset)

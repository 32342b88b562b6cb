package app.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The app's modifier and composable helpers as compiled code names them; only the members the
 * built callers use.
 */
object AIModelRenderer {
    /** A [width] dp border painted with [brush] along [shape]. */
    fun applyBrush(modifier: Modifier, width: Int, brush: Brush, shape: Shape): Modifier =
        modifier.border(width.dp, brush, shape)

    /**
     * rangeSlider(...) is the compiled form ($composer, $changed, $default) of common.ValueSlider
     * (modifier, value, onValueChange, valueRange); called through a composable lambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rangeSlider(
        modifier: Modifier, value: Float, onValueChange: (Any?) -> Any?, valueRange: ClosedFloatingPointRange<Float>,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int
    ) {
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            common.ValueSlider(modifier, value, { onValueChange(it) }, valueRange)
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * clickable(modifier, 0L, onClick, $composer, $changed, $default): the app's click modifier in compiled
     * form; modifier defaults to Modifier when $default's lowest bit is set; the 0L is unused.
     */
    @Suppress("UNUSED_PARAMETER")
    fun clickable(
        modifier: Modifier, time: Long, onClick: kotlin.jvm.functions.Function0<Unit>,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int
    ): Modifier = (if ((default and 1) != 0) Modifier else modifier).clickable { onClick.invoke() }

    /**
     * RecordingContent(...) is the compiled form of menu.RecordingMenu(context, offset, onDismiss, onRename,
     * onDelete), the offset an IntOffset packed in a Long; called through a composable lambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun RecordingContent(
        context: android.content.Context, offset: Long, onDismiss: () -> Unit, onRename: () -> Any?, onDelete: () -> Any?,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) {
        val intOffset = androidx.compose.ui.unit.IntOffset((offset shr 32).toInt(), offset.toInt())
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            menu.RecordingMenu(context, intOffset, onDismiss, { onRename() }, { onDelete() })
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * render(flag, onDismissRequest, content, $composer, $changed, $default) is the compiled form of the
     * bottom-sheet dialog (app.widget.BottomSheetDialog, which NoticeDialog names AIModelRenderer) with
     * its content a [app.ui.content.ContentSlot] (RecomposeUpdater kind 1); the first commit shows
     * nothing the flag changes. Called through a composable lambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun render(
        flag: Boolean, onDismissRequest: () -> Unit, content: app.ui.content.ContentSlot,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int
    ) {
        val dialog: @androidx.compose.runtime.Composable () -> Unit = {
            app.widget.BottomSheetDialog(onDismissRequest) {
                content.Render(null, androidx.compose.runtime.currentComposer, 0)
            }
        }
        (dialog as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /** selectable(modifier, selected, decoration): the decoration (a Modifier -> Modifier) only while selected. */
    @Suppress("UNCHECKED_CAST")
    fun selectable(modifier: Modifier, selected: Boolean, decoration: Function1<*, *>): Modifier =
        if (selected) (decoration as (Modifier) -> Modifier)(modifier) else modifier
}

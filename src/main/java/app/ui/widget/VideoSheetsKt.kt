/*
 * Lets compiled callers reach the video sheets, the login dialog and the prompt examples. Each
 * bridge turns the untyped callback objects into typed lambdas with call0 or call1. It then builds
 * a composable lambda that calls the source form and runs it through run, passing on only the
 * lowest bit of changed. Where a bridge reads the default mask, a set bit replaces the argument
 * with a fixed value.
 */
package app.ui.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateLoginDialog
import com.dallezo.yixiao.aimagictools.ui.dialog.PhotoToVideoSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.VideoDPISheet
import com.dallezo.yixiao.aimagictools.ui.dialog.VideoDurationSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.VideoProportionSheet
import com.ql.recovery.bean.Prompt
import com.ql.recovery.bean.SceneData
import components.PromptExampleList
import modes.AITaskType

/*
 * The compiled forms ($composer, $changed, $default; a parameter the mask marks as defaulted keeps
 * its default) of the video screens' sheets, the login dialog and the prompt examples, as the
 * compiled AIVideoActivity calls them. Their JVM names are not callable from Kotlin, so each is
 * called through a composable lambda; the callbacks arrive as the app's lambda classes.
 */

@Suppress("UNCHECKED_CAST")
private fun run(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, changed and 1)

/**
 * Wraps a callback that takes no arguments; the cast to a function type fails when the call is
 * made if the object is not one, and the callback's result is dropped.
 */
@Suppress("UNCHECKED_CAST")
private fun Any.call0(): () -> Unit = { (this as () -> Any?)() }

/**
 * Wraps a callback that takes one argument for a sheet's typed selection; T is not checked, so
 * whatever value the sheet passes is handed on unchanged.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.call1(): (T) -> Unit = { (this as (Any?) -> Any?)(it) }

object PhotoToVideoSheetKt {
    @JvmStatic
    fun PhotoToVideoSheet(sceneData: SceneData, onDismiss: Any, onUse: Any, composer: Composer, changed: Int) =
        run(composer, changed) { PhotoToVideoSheet(sceneData, onDismiss.call0(), onUse.call0()) }
}

object VideoDurationSheetKt {
    @JvmStatic
    fun VideoDurationSheet(
        seconds: Int, firstSeconds: Int, secondSeconds: Int, onSelect: Any, onDismiss: Any, composer: Composer, changed: Int,
        default: Int
    ) = run(composer, changed) { VideoDurationSheet(seconds, firstSeconds, secondSeconds, onSelect.call1(), onDismiss.call0()) }
}

object VideoDPISheetKt {
    @JvmStatic
    fun VideoDPISheet(dpi: String, isTextToVideo: Boolean?, onSelect: Any, onDismiss: Any, composer: Composer, changed: Int, default: Int) =
        run(composer, changed) {
            // Bit 1 of default marks isTextToVideo as defaulted: default 2 passes false whatever
            // was given, while default 0 passes the argument, null included.
            VideoDPISheet(dpi, if (default and 2 == 0) isTextToVideo else false, onSelect.call1(), onDismiss.call0())
        }
}

object VideoProportionSheetKt {
    @JvmStatic
    fun VideoProportionSheet(
        taskType: AITaskType, proportion: String, videoDPI: String?, onSelect: Any, onDismiss: Any, composer: Composer,
        changed: Int, default: Int
    ) = run(composer, changed) {
        // Bit 2 of default or a null videoDPI passes an empty string: default 4 drops any given
        // value, and default 0 with null does too.
        VideoProportionSheet(taskType, proportion, if (default and 4 == 0 && videoDPI != null) videoDPI else "", onSelect.call1(), onDismiss.call0())
    }
}

object LoginDialogKt {
    @JvmStatic
    fun CreateLoginDialog(context: Context, fromSource: String, onDismissRequest: Any, composer: Composer, changed: Int, default: Int) =
        run(composer, changed) { CreateLoginDialog(context, fromSource, onDismissRequest.call0()) }
}

object PromptExampleListKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PromptExampleList(examples: List<*>, onSelect: Any, composer: Composer, changed: Int) =
        run(composer, changed) { PromptExampleList(examples as List<Prompt>, onSelect.call1()) }
}

package app.ui.widget

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateAIAnchorContentBottomSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateDubbingFinishSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateRecordingFinishSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateRecordingSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateWaitingDialog

/*
 * The compiled forms ($composer, $changed) of the dialogs and sheets that the compiled
 * AINumberRecordingActivity calls: the waiting dialog, the recording sheet, the finished-recording
 * sheet, the finished-dubbing sheet and the script sheet. Their JVM names are not callable from
 * Kotlin, so each is called through a composable lambda; the callbacks arrive as the app's lambda
 * classes (m4 Function interfaces).
 */

@Suppress("UNCHECKED_CAST")
private fun runSheet(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, changed and 1)

@Suppress("UNCHECKED_CAST")
private fun Any.fn0(): () -> Unit = { (this as () -> Any?)() }

@Suppress("UNCHECKED_CAST")
private fun Any.fn1(): (String) -> Unit = { (this as (Any?) -> Any?)(it) }

object WaitingDialogKt {
    @JvmStatic
    fun CreateWaitingDialog(description: String, onDismiss: Any, composer: Composer, changed: Int) =
        runSheet(composer, changed) { CreateWaitingDialog(description, onDismiss.fn0()) }
}

object RecordingSheetKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun CreateRecordingSheet(activity: Activity, content: String, onFinish: Any, onDismiss: Any, composer: Composer, changed: Int) =
        runSheet(composer, changed) {
            CreateRecordingSheet(activity, content, { name, path, duration -> (onFinish as (Any?, Any?, Any?) -> Any?)(name, path, duration) }, onDismiss.fn0())
        }
}

object CloneRecordingFinishSheetKt {
    @JvmStatic
    fun CreateRecordingFinishSheet(
        recordPath: String, recordDuration: Long, onRecording: Any, onFinish: Any, onDismiss: Any, composer: Composer, changed: Int
    ) = runSheet(composer, changed) {
        CreateRecordingFinishSheet(recordPath, recordDuration, onRecording.fn0(), onFinish.fn1(), onDismiss.fn0())
    }
}

/** onSaveClick arrives as a two-argument lambda: it is given the sheet's title and address. */
object DubbingFinishSheetKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun CreateDubbingFinishSheet(title: String, url: String, onOpenClick: Any, onSaveClick: Any, onDismiss: Any, composer: Composer, changed: Int) =
        runSheet(composer, changed) {
            CreateDubbingFinishSheet(title, url, onOpenClick.fn0(), { (onSaveClick as (Any?, Any?) -> Any?)(title, url) }, onDismiss.fn0())
        }
}

object AIAnchorContentBottomSheetKt {
    @JvmStatic
    fun CreateAIAnchorContentBottomSheet(activity: BaseActivity, onConfirm: Any, onDismiss: Any, composer: Composer, changed: Int) =
        runSheet(composer, changed) { CreateAIAnchorContentBottomSheet(activity, onConfirm.fn1(), onDismiss.fn0()) }
}

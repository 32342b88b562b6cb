/*
 * Chooses the main activity's content by kind: kind 0 draws MainActivity.MainScreen directly, and
 * any other kind wraps that same screen in MainRenderer.BindAction and can overlay a NoticeDialog.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.NoticeDialog
import app.ui.render.MainRenderer

class MainContentLambda(
    private val activity: MainActivity,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() { when (kind) {
        0 -> {
            MainActivity.MainScreen(activity, activity.viewModel)
        }
        else -> {
            val showPopup = remember { mutableStateOf(false) }
            // Keyed on Unit, so VivoDelayCheck runs once per entry into composition, receiving the
            // effect's coroutine scope and the showPopup state the dialog below reads.
            LaunchedEffect(Unit) {
                VivoDelayCheck(
                    activity,
                    showPopup
                )(this)
            }
            MainRenderer.BindAction(false, false) { MainContentLambda(activity, 0)() }
            if (showPopup.value) {
                // Both buttons share showPopup with the check above, and PopupActionLambda kinds 1
                // and 2 tell them apart.
                NoticeDialog(PopupActionLambda(activity, showPopup, 1), PopupActionLambda(activity, showPopup, 2))
            }
        }
    } }
}

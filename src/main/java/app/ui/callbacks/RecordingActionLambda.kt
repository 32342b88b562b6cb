/*
 * Handles the dialog buttons on the recordings screen by setting the dialog visibility and the
 * loading flag together, chosen by kind.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import app.aitools.AiApi
import com.dallezo.yixiao.aimagictools.ui.activity.MyRecordingActivity

class RecordingActionLambda(private val activity: MyRecordingActivity, private val visibleState: MutableState<Boolean>, private val kind: Int) : () -> Unit {

    override fun invoke() {
        // Kinds 0, 1 and 3 only close the dialog and clear the loading flag.
        when (kind) {
            0 -> {
                visibleState.value = false
                activity.setLoading(false)
            }
            1 -> {
                visibleState.value = false
                activity.setLoading(false)
            }
            // Kind 2 closes the dialog first, so it is hidden even when nothing is selected.
            2 -> {
                visibleState.value = false
                activity.setLoading(false)
                // Delete every selected recording by id
                if (activity.permissionState.isEmpty()) return
                // The ids are copied into an ArrayList for the request. The reply goes to
                // RecordingResultCallback kind 2, which reloads the list on success or shows the
                // delete-failure message.
                AiApi.deleteWorks(ArrayList(activity.permissionState.map { recording -> recording.id }), RecordingResultCallback(activity, 2))
            }
            3 -> {
                visibleState.value = false
                activity.setLoading(false)
            }
            else -> {
                // Any other kind opens the dialog and sets the loading flag.
                visibleState.value = true
                activity.setLoading(true)
            }
        }
    }
}

/*
 * Handles the choice of an audio clip. It clears the nameState flag and the loading state, then
 * stores the chosen name and duration in compose state. It returns them as the activity result,
 * together with urlState's URL and the current time formatted as yyyy/MM/dd HH:mm:ss, and closes
 * the activity.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.activity.AIAnchorActivity
import util.DateUtils as DateFormatter

class AudioSelectionHandler(
    private val activity: AIAnchorActivity,
    private val nameState: MutableState<Boolean>,
    private val selectedNameState: MutableState<String>,
    private val durationState: MutableIntState,
    private val urlState: MutableState<String>
) : Function2<String, Int, Unit> {
    override fun invoke(name: String, duration: Int): Unit {
        nameState.value = false
        activity.setLoading(false)
        selectedNameState.value = name
        durationState.intValue = duration

        val currentSystemTime = DateFormatter.format(
            System.currentTimeMillis(),
            "yyyy/MM/dd HH:mm:ss"
        )
        // selectedNameState was set above, so the audio_name extra carries the name just chosen.
        val intent = Intent().apply {
            putExtra("audio_name", selectedNameState.value) // Name
            putExtra("audio_url", urlState.value) // URL
            putExtra("audio_duration", duration) // Duration
            putExtra("audio_date", currentSystemTime) // Date
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
        return Unit
    }
}

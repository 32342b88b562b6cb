/*
 * Handles a tap on a recording row, either returning that recording to the calling screen or
 * toggling it in the activity's selection set.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import app.recorder.formatTime
import com.dallezo.yixiao.aimagictools.ui.activity.MyRecordingActivity
import com.ql.recovery.bean.Recording

class RecordingItemAction private constructor(private val activity: MyRecordingActivity, private val recording: Recording, private val kind: Int) : () -> Unit {

    // Toggles the recording in the selection
    constructor(activity: MyRecordingActivity, recording: Recording) : this(activity, recording, 1)

    // Returns the recording to the caller
    constructor(recording: Recording, activity: MyRecordingActivity) : this(activity, recording, 0)

    override fun invoke() {
        when (kind) {
            0 -> {
                // createAt is formatted to a pattern such as 2024/01/31 08:05:09 before it is put
                // in the result.
                val formattedDate = formatTime(recording.createAt, "yyyy/MM/dd HH:mm:ss")
                val result = Intent()
                result.putExtra("audio_name", recording.recordName)
                result.putExtra("audio_url", recording.recordUrl)
                result.putExtra("audio_duration", recording.recordTime)
                result.putExtra("audio_date", formattedDate)
                // The result carries name, URL, duration and the formatted date, and the activity
                // finishes right after setting it.
                activity.setResult(Activity.RESULT_OK, result)
                activity.finish()
            }
            else -> {
                // A recording is added only when absent, so this toggle never puts the same
                // recording in twice. Tapping twice leaves the selection unchanged.
                if (activity.permissionState.contains(recording)) {
                    activity.permissionState.remove(recording)
                } else {
                    activity.permissionState.add(recording)
                }
            }
        }
    }
}

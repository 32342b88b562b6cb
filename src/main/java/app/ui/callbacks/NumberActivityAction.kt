/*
 * Handles callbacks from AINumberActivity; kind picks the action. It can clear or read the audio
 * fields, launch the audio, camera or video pickers, reset the audio file Uri, hide the waiting or
 * dubbing-finish views, or finish the activity. Reads return the current state value and actions
 * return Unit, so a caller must know which kind it built.
 */
package app.ui.callbacks

import android.content.Intent
import android.net.Uri
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity
import com.dallezo.yixiao.aimagictools.ui.activity.CameraActivity

class NumberActivityAction(
    private val activity: AINumberActivity,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // All four audio fields are reset together, so no stale name, url or creation text
                // survives with a zero duration.
                activity.audioName.value = ""
                activity.audioUrl.value = ""
                activity.audioCreate.value = ""
                activity.audioDuration.intValue = 0
                return Unit
            }
            1 -> return activity.audioCreate.value
            2 -> return activity.audioDuration.intValue
            3 -> {
                return activity.audioName.value
            }
            4 -> {
                // The audio picker; kind 6 launches the video picker.
                activity.pickAudioLauncher.launch("audio/*")
                return Unit
            }
            5 -> {
                // The camera result comes back to the activity tagged with request code 1001.
                activity.startActivityForResult(Intent(activity, CameraActivity::class.java), 1001)
                return Unit
            }
            6 -> {
                activity.pickImageLauncher.launch("video/*")
                return Unit
            }
            7 -> {
                val emptyUri = Uri.EMPTY
                activity.audioFileUri.value = emptyUri
                return Unit
            }
            8 -> return activity.audioFileUri.value
            9 -> {
                activity.setWaitingVisible(false)
                return Unit
            }
            10 -> {
                activity.dubbingFinishVisible.value = false
                return Unit
            }
            11 -> {
                activity.dubbingFinishVisible.value = false
                activity.setLoading(false)
                return Unit
            }
            else -> {
                activity.finish()
                return Unit
            }
        }
    }
}

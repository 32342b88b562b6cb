package app.ui.callbacks

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AccountSettingActivity
import com.ql.recovery.bean.Recording
import com.ql.recovery.bean.Resource

/**
 * The click lambdas of ActivityItemContent's rows, written from its construction sites; [kind] is
 * the R8 group index those sites pass.
 */

/** The image grid's empty cell: picks an image when the read permission is held, else asks for it. */
class PickImageClick(
    private val activity: Activity,
    private val pickLauncher: Any?,
    private val permissionLauncher: Any?,
    private val kind: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            (pickLauncher as ActivityResultLauncher<Intent>).launch(Intent(Intent.ACTION_PICK).setType("image/*"))
        } else {
            (permissionLauncher as ActivityResultLauncher<String>).launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
}

/** The remove icon of a picked image: drops that image from the screen's list. */
class RemoveImageClick(
    private val activity: AIImageActivity,
    private val index: Int,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        activity.selectedImages.removeAt(index)
    }
}

/** A video-settings label: opens the settings sheet whose shown flag is [showState]. */
class OptionClick(
    private val index: Int,
    private val activity: Activity,
    private val showState: Any?,
    private val selectedState: Any?,
    private val kind: Int = 0
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (showState as MutableState<Boolean>).value = true
    }
}

/** An account-settings row: logout and delete each open their confirmation dialog. */
class AccountRowClick(
    private val index: Int,
    private val activity: AccountSettingActivity,
    private val items: State<List<Resource>>,
    private val logoutDialogState: Any?,
    private val deleteDialogState: Any?
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (items.value[index].type) {
            "LOGOUT" -> (logoutDialogState as MutableState<Boolean>).value = true
            "DELETE" -> (deleteDialogState as MutableState<Boolean>).value = true
        }
    }
}

/** A recording's play icon: pauses the one playing, or plays this one in its place. */
class RecordingClick(
    private val recordings: List<Recording>,
    private val index: Int,
    private val player: ExoPlayer,
    private val playingUrl: MutableState<String?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val recording = recordings[index]
        if (playingUrl.value == recording.recordUrl) {
            player.pause()
            playingUrl.value = null
        } else {
            playingUrl.value = recording.recordUrl
            player.setMediaItem(MediaItem.fromUri(recording.recordUrl))
            player.prepare()
            player.play()
        }
    }
}

/*
 * Provides the download (kind 0) and share (any other kind) actions for the video result screen.
 * Each does nothing while the video URL is blank. Otherwise it shows a loading message and logs a
 * click event only when the screen was opened with from_type "record". It then requests storage
 * permission with a SwitchAction that carries the URL and a VideoCacheSaveAction built with kind 0
 * or 1.
 */
package app.ui.callbacks

import android.content.Context
import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity
import analytics.EventTracker
import app.ai.handlers.SwitchAction
import androidx.compose.runtime.MutableState

class VideoResultAction(
    private val activity: VideoResultActivity,
    private val context: Context,
    private val videoUrlState: MutableState<String>,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                if (!videoUrlState.value.isBlank()) {
                    activity.showLoading("处理中...")
                    val fromType = activity.intent.getStringExtra("from_type")
                    // The elvis operator binds tighter than ==, so a missing extra compares as an
                    // empty string and no event is logged.
                    if (fromType ?: "" == "record") {
                        val eventParam = Pair("work_type", "video")
                        EventTracker.logEvent(context, "MyWorkDownloadClick", eventParam)
                    }

                    val url = videoUrlState.value
                    val callback = VideoCacheSaveAction(context, activity, 0)
                    val permissions = activity.getString(2131886125)
                    // The SwitchAction's invoke is passed as the permission callback, and the URL
                    // is read once at click time rather than when permission is granted.
                    activity.checkStoragePermission(permissions, SwitchAction(activity, url, callback)::invoke)
                }
                return unit
            }
            else -> {
                if (!videoUrlState.value.isBlank()) {
                    val fromType = activity.intent.getStringExtra("from_type")
                    if (fromType ?: "" == "record") {
                        val eventParam = Pair("work_type", "video")
                        EventTracker.logEvent(context, "MyWorkShareClick", eventParam)
                    }

                    // Unlike download, share logs the event before showing its loading message.
                    activity.showLoading("分享中")
                    val url = videoUrlState.value
                    val callback = VideoCacheSaveAction(context, activity, 1)
                    val permissions = activity.getString(2131886125)
                    activity.checkStoragePermission(permissions, SwitchAction(activity, url, callback)::invoke)
                }
                return unit
            }
        }
    }
}

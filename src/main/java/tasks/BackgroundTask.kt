package tasks

import com.dallezo.yixiao.aimagictools.ui.activity.FeedbackActivity

/**
 * The feedback's picked images (activity.imagePaths) are uploaded, then the feedback is sent with
 * their addresses; kind is the upload's action tag.
 */
class BackgroundTask(
    private val activity: FeedbackActivity,
    private val content: String,
    private val email: String,
    private val kind: Int,
) : Runnable {
    override fun run() {
        activity.runOnUiThread {
            // The uploader hands on the list of addresses as its text, "[a, b]".
            activity.uploadImages(activity, kind, activity.imagePaths) { urls ->
                activity.submitFeedback(content, email, ArrayList(urls.removeSurrounding("[", "]").split(", ")))
            }
        }
    }
}

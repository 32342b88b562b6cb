/*
 * Turns a click on a feedback media item into a storage-permission check that carries the item's
 * position.
 */
package app.ui.callbacks

import android.view.View
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.activity.FeedbackActivity

class FeedbackItemClickListener(private val position: Int, private val feedbackActivity: FeedbackActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = feedbackActivity
        val permissionString = activity.getString(R.string.permission_storage)
        // The permission label is passed in together with an ImageListAction for this position,
        // built with kind 2, and checkStoragePermission receives both.
        activity.checkStoragePermission(permissionString, ImageListAction(position, activity, 2) as () -> Unit)
    }
}

package app.ui.actions

import android.net.Uri
import android.view.View
import com.dallezo.yixiao.aimagictools.ui.activity.FeedbackActivity

/**
 * Click action of an image cell, picked by kind. Kind 1: the delete icon of a feedback image
 * removes that uri from the screen's lists and redraws the grid.
 */
class ImageClickAction(private val kind: Int, private val target: Any?, private val uri: Uri) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val activity = target as FeedbackActivity
                activity.imageUris.remove(uri)
                activity.imagePaths.remove(uri)
                activity.mAdapter.notifyDataSetChanged()
            }
        }
    }
}

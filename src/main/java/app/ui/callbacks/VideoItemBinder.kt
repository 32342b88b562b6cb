/*
 * Binds one cell of the feedback media grid. It sizes the cell as a square, shows either the add
 * icon or a Glide thumbnail with a delete button, and wires the click handlers. Clicks on the cell
 * start the storage-permission flow, and clicks on the delete icon go to ImageClickAction.
 */
package app.ui.callbacks

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.actions.ImageClickAction
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.activity.FeedbackActivity

class VideoItemBinder(private val itemSize: Int, private val activity: FeedbackActivity) : (View, Uri, Int) -> Unit {

    override fun invoke(itemView: View, itemData: Uri, position: Int) {
        val imgDel = itemView.findViewById<ImageView>(R.id.img_delete)
        val imgView = itemView.findViewById<ImageView>(R.id.img)
        if (imgDel != null && imgView != null) {
            val rootLayout = itemView as FrameLayout
            val layoutParams = itemView.getLayoutParams()
            // Each cell is a fifth of itemSize on both sides. An itemSize of 1080 gives 216 by
            // 216.
            layoutParams.width = itemSize / 5
            layoutParams.height = layoutParams.width
            itemView.setLayoutParams(layoutParams)
            // The last item is the "add" placeholder
            if (position == activity.imageUris.size - 1) {
                imgDel.visibility = View.GONE
                imgView.setImageResource(R.drawable.add_video_icon)
            } else {
                imgDel.visibility = View.VISIBLE
                Glide.with(activity).load(itemData).transform(CenterCrop(), RoundedCorners(10)).into(imgView)
            }
            // The cell at index 6, the seventh, is always hidden, whether or not it is the
            // placeholder.
            if (position == 6) {
                itemView.visibility = View.GONE
            } else {
                itemView.visibility = View.VISIBLE
            }
            itemView.setOnClickListener(FeedbackItemClickListener(position, activity))
            imgDel.setOnClickListener(ImageClickAction(1, activity, itemData))
            return
        }
        // When both views are missing, the error names img_delete.
        val resourceName = itemView.getResources().getResourceName(if (imgDel == null) R.id.img_delete else R.id.img)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

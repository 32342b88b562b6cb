/*
 * Loads a JSON array of image strings from the activity's intent into a snapshot list, then
 * scrolls the pager to the position given in the intent.
 */
package app.ui.callbacks

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dallezo.yixiao.aimagictools.ui.activity.ImageDetailActivity
import com.google.gson.reflect.TypeToken
import app.util.GsonHolder
import androidx.compose.foundation.pager.PagerState as VideoDetailState
import java.lang.reflect.Type

suspend fun ImageListLoader(activity: ImageDetailActivity, sceneDataList: SnapshotStateList<String>, videoDetailState: VideoDetailState) {
    // Without an image_list extra nothing changes, and no scroll happens.
    activity.intent.getStringExtra("image_list")?.let { imageList ->
        val type: Type = object : TypeToken<List<String>>() {}.type
        // A JSON value of null produces a null list, and the !! on the next line then throws
        // NullPointerException.
        val list = GsonHolder.GSON.fromJson<List<String>>(imageList, type)
        // clear followed by addAll replaces the contents instead of appending to them.
        sceneDataList.clear()
        sceneDataList.addAll(list!!)
        // -1 means the extra is absent; for example, position 3 scrolls to the fourth page.
        val position: Int = activity.intent.getIntExtra("position", -1)
        if (position != -1) {
            videoDetailState.scrollToPage(position)
        }
    }
}

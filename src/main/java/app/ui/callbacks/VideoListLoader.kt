/*
 * Replaces the pager's backing list with the JSON list in the intent's video_list extra and, when
 * a position extra was sent, moves the pager there.
 */
package app.ui.callbacks

import app.util.GsonHolder
import com.dallezo.yixiao.aimagictools.ui.activity.VideoDetailActivity
import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.ResourceExt
import java.lang.reflect.Type

suspend fun VideoListLoader(
    activity: VideoDetailActivity,
    videoList: m0.p_2<ResourceExt>,
    pagerState: N.d_2
) {
    val videoListJson = activity.intent.getStringExtra("video_list")
    if (videoListJson != null) {
        val type: Type = object : TypeToken<List<ResourceExt>>() {}.type
        val parsed = GsonHolder.GSON.fromJson<List<ResourceExt>>(videoListJson, type)
        videoList.clear()
        videoList.addAll(parsed!!)
        // -1 is the default when no position extra exists, so the pager is only moved when the
        // caller supplied a position.
        val initialIndex = activity.intent.getIntExtra("position", -1)
        if (initialIndex != -1) {
            N.I_2.s(pagerState, initialIndex)
        }
    }
}

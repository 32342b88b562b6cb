/*
 * Handles a tap on a work card. In selection mode it toggles the card's WorkDetail in the shared
 * selected set and reports the set. Otherwise, for finished works only, it logs a click event and
 * opens a result screen: video when videoUrl is not blank, image otherwise.
 */
package app.home.scene

import android.content.Context
import android.content.Intent
import common.VideoFunctionType
import analytics.EventTracker
import app.callback.Callback
import app.ui.callbacks.NoArgAction
import state.MutableSceneList
import com.dallezo.yixiao.aimagictools.ui.activity.ImageResultActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity
import com.ql.recovery.bean.WorkDetail

class WorkCardClick(
    val selectionMode: Boolean,
    val selectedSet: MutableSceneList,
    val workDetail: WorkDetail,
    val onSelectionChanged: Callback,
    val context: Context
) : NoArgAction {
    override fun invoke(): Any? {
        val currentItem = workDetail
        if (selectionMode) {
            val currentSet = selectedSet
            // Adds the work if absent and removes it if present. It then passes the same set
            // instance to onSelectionChanged.
            if (currentSet.contains(currentItem)) {
                currentSet.remove(currentItem)
            } else {
                currentSet.add(currentItem)
            }
            onSelectionChanged.invoke(currentSet)
        } else {
            // Any other status does nothing: no event is logged and no screen opens.
            if (currentItem.status == "finished") {
                if (!currentItem.videoUrl.isBlank()) {
                    val evtType = Pair("work_type", "video")
                    EventTracker.logEvent(context, "MyWorkCardClick", evtType)
                    
                    val funcType = currentItem.funcType
                    val v_func = VideoFunctionType.BananaImage2Image
                    
                    // Matching is exact and case-sensitive. Unmatched values fall back to
                    // ImageToVideoSingle, as wanImg2VideoAn does, so aiFixImage gives ImageFix but
                    // aifiximage gives the fallback.
                    val videoFuncType = if (funcType == "store2Vedio") {
                        "TextToNovel"
                    } else if (funcType == "wanTxt2VideoAn") {
                        "TextToVideo"
                    } else if (funcType == "wanImg2VideoAn") {
                        "ImageToVideoSingle"
                    } else if (funcType == "startEndToVideo") {
                        "ImageToVideoStartEnd"
                    } else if (funcType == "reference2video") {
                        "ImageToVideoMulti"
                    } else if (funcType == "template2video") {
                        "ImageToVideoEffect"
                    } else if (funcType == "generateVideoExtend") {
                        "VideoContinuation"
                    } else if (funcType == "aiFixImage") {
                        "ImageFix"
                    } else {
                        "ImageToVideoSingle"
                    }

                    // The video screen gets the URL, watermark, mapped task type, task id and raw
                    // funcType, with from_type set to record as on the image path.
                    val videoIntent = Intent(context, VideoResultActivity::class.java)
                    videoIntent.putExtra("video_url", currentItem.videoUrl)
                    videoIntent.putExtra("from_type", "record")
                    videoIntent.putExtra("watermark_url", currentItem.watermarkUrl)
                    videoIntent.putExtra("task_type", videoFuncType)
                    videoIntent.putExtra("task_id", currentItem.taskId)
                    videoIntent.putExtra("func_type", currentItem.funcType)
                    context.startActivity(videoIntent)
                } else {
                    val evtType = Pair("work_type", "img")
                    EventTracker.logEvent(context, "MyWorkCardClick", evtType)
                    
                    // The image screen receives only image_url and from_type.
                    val imageIntent = Intent(context, ImageResultActivity::class.java)
                    imageIntent.putExtra("image_url", currentItem.imageUrl)
                    imageIntent.putExtra("from_type", "record")
                    context.startActivity(imageIntent)
                }
            }
        }
        return Unit
    }
}

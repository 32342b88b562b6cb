/*
 * Runs once user info arrives and starts an AI video job from one of two screens. Each constructor
 * fixes mode and puts its arguments into the untyped source, target and extra fields, and invoke
 * casts them back according to mode. When images must be uploaded first, the upload is started
 * with an ActivityActionLambda2 as its continuation; otherwise the task starts at once. The
 * userInfo argument is not read.
 */
package app.ui.callbacks

import android.content.Context
import android.net.Uri
import analytics.EventTracker
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoStartEndActivity
import com.ql.recovery.bean.UserInfo

/**
 *  0: AIVideoActivity 图生视频，图片为Uri时先上传，为String时直接开始任务
 *  else: AIVideoStartEndActivity 首尾帧，有待上传图片时先上传，否则直接开始任务
 */
class UserInfoCallback:Function1<UserInfo,Unit> {
    /**
     * 0 for the single-image screen and 1 for the start/end-frame screen; only the constructors
     * set it.
     */
    private val mode:Int
    private val durationSeconds:Int
    private val context:Context
    private val prompt:String
    private val ratio:Int
    private val style:String
    private val source:Any                          // AIVideoActivity 或者ArrayList<T>
    private val target:Any                         // Uri/String 或者 AIVideoStartEndActivity
    private val extra:Any                          // String 或者 ArrayList<T>
    /**
     * Here source is the activity, target is the image and extra is a String passed on to the
     * task.
     */
    constructor(activity: AIVideoActivity, target:Any, context: Context, durationSeconds:Int, prompt:String, ratio:Int, style:String, extra:String){
        this.mode=0
        this.context=context
        this.durationSeconds=durationSeconds
        this.prompt=prompt
        this.ratio=ratio
        this.style=style
        this.source=activity
        this.target=target
        this.extra=extra
    }
    /**
     * Here source is the list of images still to upload, target is the activity and extra is the
     * list handed to the task.
     */
    constructor( durationSeconds:Int,ratio:Int,context: Context, activity: AIVideoStartEndActivity, prompt:String, style:String,list:ArrayList<*>,list1:ArrayList<*>){
        this.mode=1
        this.context=context
        this.durationSeconds=durationSeconds
        this.prompt=prompt
        this.ratio=ratio
        this.style=style
        this.source=list
        this.target=activity
        this.extra=list1
    }
    override fun invoke(userInfo: UserInfo) {
        when(mode){
            0->{
                EventTracker.logEvent(source as AIVideoActivity, "VideoGenClickStart", Pair("func_type", "img2video"))
                // A target that is neither a Uri nor a String does nothing beyond the logged
                // event.
                if (target is Uri){
                    (source as AIVideoActivity).uploadImage(context, durationSeconds, target, ActivityActionLambda2(source, prompt, ratio, style, extra as String, 3)::invoke)
                }else if (target is String){
                    AIVideoActivity.startTaskLoading(source as AIVideoActivity, prompt, target, ratio, style, extra as String)
                }
            }
            else->{
                // In this mode the start event is logged only on the direct path, not before an
                // upload.
                if ((source as ArrayList<*>).isNotEmpty()) {
                    (target as AIVideoStartEndActivity).uploadImages(context, durationSeconds, source, ActivityActionLambda2(ratio, target, prompt, style, extra as ArrayList<String>)::invoke)
                } else {
                    EventTracker.logEvent(target as AIVideoStartEndActivity, "VideoGenClickStart", Pair("func_type", "first_last_frame"))
                    (target as AIVideoStartEndActivity).startTaskActivity(ratio, prompt, style, extra as ArrayList<String>)
                }
            }
        }
    }
}

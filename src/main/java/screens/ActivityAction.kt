package screens

import com.dallezo.yixiao.aimagictools.ui.activity.VideoContinueActivity

/** A screen's failure step; kind 8 shows the request's error message on the video continuation screen. */
class ActivityAction(private val activity: VideoContinueActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(message: Any?): Any? {
        activity.showMessage(message as String)
        return Unit
    }
}

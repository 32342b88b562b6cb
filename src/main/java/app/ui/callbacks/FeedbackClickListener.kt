/*
 * Handles the feedback submit click. When the count in the Compose state is zero it only sets the
 * dialog state to true; otherwise it has the activity check the network, then runs
 * FeedbackSubmitAction case 0.
 */
package app.ui.callbacks

import android.view.View
import com.dallezo.yixiao.aimagictools.ui.activity.FeedbackActivity

class FeedbackClickListener(
    private val feedbackActivity: FeedbackActivity,
    private val countState: androidx.compose.runtime.g1,
    private val dialogState: androidx.compose.runtime.f0_2<Boolean>
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentText = (countState.value as Number).toInt()
        if (currentText == 0) {
            dialogState.value = true
        } else {
            feedbackActivity.checkNetworkThen {
                FeedbackSubmitAction(0, feedbackActivity)()
            }
        }
    }
}

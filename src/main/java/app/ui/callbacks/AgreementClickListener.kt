/*
 * Routes agreement-screen clicks by listenerId: 0 closes the activity, 1 shows the privacy policy,
 * any other id shows the user agreement.
 */
package app.ui.callbacks

import android.view.View
import com.dallezo.yixiao.aimagictools.ui.activity.AgreementActivity

class AgreementClickListener(
    private val activity: AgreementActivity,
    private val listenerId: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (listenerId) {
            0 -> activity.finish()
            1 -> activity.showPrivacyPolicy()
            else -> activity.showUserAgreement()
        }
    }
}

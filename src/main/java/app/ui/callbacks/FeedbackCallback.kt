/*
 * Serves two callbacks for the feedback screen, chosen by kind. Kind 0 returns the screen's
 * binding root view for a Context argument. Any other kind treats the argument as a submit result:
 * the submit button is reset in both cases, and on success a toast is shown, today's date is saved
 * under "feedback" in the default MMKV store and the activity finishes.
 */
package app.ui.callbacks

import android.content.Context
import com.dallezo.yixiao.aimagictools.ui.activity.FeedbackActivity
import com.tencent.mmkv.MMKV
import app.util.CommonUtils
import java.text.SimpleDateFormat
import java.util.Locale

class FeedbackCallback(
    private val kind: Int,
    private val activity: FeedbackActivity
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val target = activity
        when (kind) {
            0 -> {
                // The Context is only cast, never used, so a non-Context argument throws before
                // the view is returned.
                arg as Context
                return target.binding.root
            }
            else -> {
                // The argument must be a Boolean; a null or other value throws before the button
                // is reset.
                val success = arg as Boolean
                if (!success) {
                    FeedbackActivity.resetSubmitButton(target)
                } else {
                    FeedbackActivity.resetSubmitButton(target)
                    CommonUtils.showCenteredToast(target, target.getString(2131886226))
                    val mmkv = MMKV.defaultMMKV()
                    // When defaultMMKV returns null, the date is simply not stored, but the toast
                    // has already shown and the activity still finishes.
                    if (mmkv != null) {
                        // The date is formatted with a year-month-day pattern in the device's
                        // default locale and stored as a string.
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val today = dateFormat.format(System.currentTimeMillis())
                        mmkv.encode("feedback", today)
                    }
                    target.finish()
                }
                return Unit
            }
        }
    }
}

/*
 * Handles taps and view binding for the feedback screen, with the behavior fixed by the variant
 * given at construction. Variant 0 checks the form text read through the activity's binding and
 * throttles repeated submissions through the activity's shared lastSubmitTime. It then disables
 * the submit button and either hands the text to a BackgroundTask when images are attached or
 * calls submitFeedback directly. Any other variant inflates a layout and assembles a
 * FeedbackBinding from its child views, returning it or throwing when a required view is absent.
 */
package app.ui.callbacks

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallezo.yixiao.aimagictools.ui.activity.FeedbackActivity
import data.AppRepository
import databinding.FeedbackBinding
import helpers.UiHelpers
import kotlin.jvm.internal.Lambda
import tasks.BackgroundTask
import app.util.CommonUtils as ToastUtils

/**
 * The variant is fixed per instance; invoke returns Unit for variant 0 and a FeedbackBinding for
 * any other value.
 */
class FeedbackSubmitAction(
    private val variant: Int,
    private val activity: FeedbackActivity
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val content = activity.binding.contentInput.text.toString().trim()
                // Content must be non-blank and at most 500 characters after trimming, so 501
                // characters fall through to the toast at the end of this branch.
                if (!content.isBlank() && content.length <= 500) {
                    val email = activity.binding.emailInput.text.toString().trim()
                    if (email.length == 0) {
                        ToastUtils.showToast(activity, "\u90ae\u7bb1\u4e0d\u80fd\u4e3a\u7a7a")
                    } else {
                        // Ignore repeated taps within two seconds
                        if (activity.lastSubmitTime == 0L) {
                            // The first submission only records the time and goes straight on,
                            // with no wait.
                            activity.lastSubmitTime = System.currentTimeMillis()
                        } else if (System.currentTimeMillis() - activity.lastSubmitTime < 2000L) {
                            // Returning here leaves the stored time untouched, so after a submit
                            // at time T a tap at T+1.5 s is dropped while one at T+2.0 s passes.
                            return Unit
                        }
                        activity.lastSubmitTime = System.currentTimeMillis()
                        // The button is disabled before either path is chosen, and nothing in this
                        // callback enables it again.
                        activity.binding.submitButton.isEnabled = false
                        val submitButton: View = activity.binding.submitButton
                        val resources: Resources = activity.resources
                        submitButton.background = resources.getDrawable(0x7F0800AA, null)
                        // With attached images the work goes to AppRepository.execute behind a
                        // loading indicator; without them submitFeedback is called at once with
                        // null as its third argument.
                        if (activity.imagePaths.size > 0) {
                            activity.showLoading("\u5904\u7406\u4e2d...")
                            AppRepository.execute(BackgroundTask(activity, content, email, 10))
                        } else {
                            activity.submitFeedback(content, email, null)
                        }
                    }
                } else {
                    ToastUtils.showToast(activity, activity.getString(0x7F120090))
                }
                return Unit
            }
            else -> {
                val root = activity.layoutInflater.inflate(0x7F0D0020, null, false)
                // id always holds the id of the view being looked up, so when a lookup fails it
                // names that view in the exception.
                var id = 0x7F0A009F
                val contactEdit = UiHelpers.findChildView(0x7F0A009F, root) as EditText?
                if (contactEdit != null) {
                    id = 0x7F0A00A5
                    val emailText = UiHelpers.findChildView(0x7F0A00A5, root) as TextView?
                    if (emailText != null) {
                        id = 0x7F0A00D3
                        val contentEdit = UiHelpers.findChildView(0x7F0A00D3, root) as EditText?
                        if (contentEdit != null) {
                            id = 0x7F0A014B
                            val countViewId = UiHelpers.findChildView(0x7F0A014B, root)
                            if (countViewId != null) {
                                // This view is wrapped through FeedbackBinding.TitleBar.bind
                                // instead of being cast.
                                val processorHolder = FeedbackBinding.TitleBar.bind(countViewId)
                                id = 0x7F0A0207
                                val imageRecyclerView = UiHelpers.findChildView(0x7F0A0207, root) as RecyclerView?
                                if (imageRecyclerView != null) {
                                    id = 0x7F0A028A
                                    val tipsText = UiHelpers.findChildView(0x7F0A028A, root) as TextView?
                                    if (tipsText != null) {
                                        return FeedbackBinding(root as LinearLayout, contactEdit, emailText, contentEdit, processorHolder, imageRecyclerView, tipsText)
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups returned null.
                val resourceName = root.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}

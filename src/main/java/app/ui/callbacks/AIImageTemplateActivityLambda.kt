/*
 * Returns one of the activity's view-model hooks picked by kind, so one class serves several
 * zero-argument callbacks.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AIImageTemplateActivity

class AIImageTemplateActivityLambda(private val activity: AIImageTemplateActivity, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            2 -> activity.defaultViewModelCreationExtras
            else -> {
                // Any kind other than 0, 1 or 2 finishes the activity, and invoke then returns
                // Unit.
                activity.finish()
            }
        }
    }
}

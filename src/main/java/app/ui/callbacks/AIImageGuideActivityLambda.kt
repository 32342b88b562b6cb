/*
 * Returns one of the activity's view-model hooks picked by kind, or finishes the activity.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AIImageGuideActivity

class AIImageGuideActivityLambda(private val activity: AIImageGuideActivity, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Here kind 0 finishes the activity and returns Unit, which is the reverse of the
                // order in the sibling callbacks.
                activity.finish()
            }
            1 -> activity.defaultViewModelProviderFactory
            2 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}

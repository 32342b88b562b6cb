/*
 * Returns the activity's view-model factory, view-model store or creation extras for index 0, 1 or
 * 2; any other index finishes the activity and returns Unit.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectTemplateActivity

class ActivityDelegateLambda(
    val activity: AIPhotoEffectTemplateActivity,
    val index: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            2 -> activity.defaultViewModelCreationExtras
            else -> { activity.finish() }
        }
    }
}

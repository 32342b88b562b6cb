/*
 * Returns one of the activity's view-model objects chosen by kind: the factory, store or creation
 * extras for 0 to 2. Any other kind finishes the activity and returns Unit.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingTemplateActivity

class DancingActivityOwnerDelegate(
    private val activity: AIDancingTemplateActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            2 -> activity.defaultViewModelCreationExtras
            else -> activity.finish()
        }
    }
}

/*
 * Supplies the activity's view-model parts by kind. Kinds 0 and 3 return the default factory, 1
 * and 4 the store, and 2 and 5 the creation extras. Any other kind finishes the activity and
 * yields Unit.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoStartEndActivity

class ViewModelOwnerLambda(private val activity: AIVideoStartEndActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            2 -> activity.defaultViewModelCreationExtras
            3 -> activity.defaultViewModelProviderFactory
            4 -> activity.viewModelStore
            5 -> activity.defaultViewModelCreationExtras
            else -> {
                activity.finish()
                Unit
            }
        }
    }
}

/*
 * Supplies AIVideoActivity's view-model factory, store or creation extras by kind, with two kind
 * codes mapping to each value; any other kind closes the activity.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity

class AIVideoStoreProvider(
    private val activity: AIVideoActivity,
    private val kind: Int,
) : m4.a_2 {
    override fun invoke(): Any = when (kind) {
        0, 3 -> activity.defaultViewModelProviderFactory
        1, 4 -> activity.viewModelStore
        2, 5 -> activity.defaultViewModelCreationExtras
        else -> {
            activity.finish()
            Unit
        }
    }
}

/*
 * Returns LightingActivity's view-model factory for kind 0, its store for kind 1, and its creation
 * extras for every other kind.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.LightingActivity

class LightingStoreProvider(
    private val activity: LightingActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}

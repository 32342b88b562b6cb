/*
 * Returns the view-model factory, store or creation extras of an AIPhotoEffectActivity by kind,
 * and finishes the activity for any other kind.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity

class ActivityStoreProvider(
    private val activity: AIPhotoEffectActivity,
    private val kind: Int,
) : () -> Any? {

    /**
     * In the finish case the result is Unit, the value returned by finish().
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        2 -> activity.defaultViewModelCreationExtras
        else -> activity.finish()
    }
}

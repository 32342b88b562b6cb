package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity
import kotlin.jvm.functions.Function0

/**
 * Kinds 0 and 3, 1 and 4, and 2 and 5 each return the same object: the default factory, the
 * ViewModelStore, and the default creation extras. Any other kind finishes the activity.
 */
class VideoTextViewModelLambda(
    private val activity: AIVideoTextActivity,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                activity.getDefaultViewModelProviderFactory()
            }
            1 -> {
                activity.getViewModelStore()
            }
            2 -> {
                activity.getDefaultViewModelCreationExtras()
            }
            3 -> {
                activity.getDefaultViewModelProviderFactory()
            }
            4 -> {
                activity.getViewModelStore()
            }
            5 -> {
                activity.getDefaultViewModelCreationExtras()
            }
            else -> {
                activity.finish()
            }
        }
}

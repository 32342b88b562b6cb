/*
 * Returns, per kind, the activity's default view model factory, its view model store or its
 * default creation extras, the three values a ViewModelProvider is built from. Kinds 0–2 and 3–5
 * give the same trio, and any other kind finishes the activity.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity
import kotlin.jvm.functions.Function0

class VideoTextViewModelLambda(
    private val activity: AIVideoTextActivity,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                activity.defaultViewModelProviderFactory
            }
            1 -> {
                activity.viewModelStore
            }
            2 -> {
                activity.defaultViewModelCreationExtras
            }
            3 -> {
                activity.defaultViewModelProviderFactory
            }
            4 -> {
                activity.viewModelStore
            }
            5 -> {
                activity.defaultViewModelCreationExtras
            }
            else -> {
                activity.finish()
            }
        }
}

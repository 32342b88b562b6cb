/*
 * Hands back one value from the guide activity on each call, picked by variant: variant 0 closes
 * the page, and the others return one of the activity's ViewModel-related objects.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoGuideActivity
import kotlin.jvm.internal.Lambda

/**
 * 引导页的回调：按类型关闭页面或提供 ViewModel 相关对象
 */
class ActivityProviderLambda(
    private val activity: AIVideoGuideActivity,
    private val variant: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // Any variant other than 0, 1 or 2, negative ones included, returns the default creation
        // extras.
        return when (variant) {
            0 -> {
                activity.finish()
                Unit
            }

            1 -> activity.defaultViewModelProviderFactory
            2 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}

/*
 * Returns, on each call, one of the host activity's view-model parts: the default provider
 * factory, the view-model store or the default creation extras, picked by the index fixed at
 * construction. Indexes 3 to 5 return the same three properties as 0 to 2.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity

class ActivityViewModelAccessor(
    private val viewModelActivity: AIVideoMultipleActivity,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> viewModelActivity.defaultViewModelProviderFactory
            1 -> viewModelActivity.viewModelStore
            2 -> viewModelActivity.defaultViewModelCreationExtras
            3 -> viewModelActivity.defaultViewModelProviderFactory
            4 -> viewModelActivity.viewModelStore
            5 -> viewModelActivity.defaultViewModelCreationExtras
            else -> viewModelActivity.finish()
        }
    }
}

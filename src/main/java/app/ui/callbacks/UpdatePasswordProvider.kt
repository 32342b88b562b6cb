/*
 * Returns one of the activity's ViewModel-related objects, picked by variant: the default factory,
 * the store or the default creation extras. Any other variant finishes the activity and returns
 * Unit.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.UpdatePasswordActivity
import kotlin.jvm.internal.Lambda

class UpdatePasswordProvider(private val activity: UpdatePasswordActivity, private val variant: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (variant) {
            0 -> return activity.defaultViewModelProviderFactory
            1 -> return activity.viewModelStore
            2 -> return activity.defaultViewModelCreationExtras
            else -> return activity.finish()
        }
    }

}

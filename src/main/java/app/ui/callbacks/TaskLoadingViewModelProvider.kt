/*
 * Answers one no-argument request from the task loading screen. Case 0 closes the activity, 1
 * returns its default ViewModel factory, 2 its ViewModel store, and any other value its default
 * creation extras.
 */
package app.ui.callbacks

import app.ui.callbacks.NoArgAction
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity

class TaskLoadingViewModelProvider(
    val activity: TaskLoadingActivity,
    val caseIndex: Int,
) : NoArgAction {

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                activity.finish()
                return Unit
            }
            1 -> return activity.defaultViewModelProviderFactory
            2 -> return activity.viewModelStore
            else -> return activity.defaultViewModelCreationExtras
        }
    }
}

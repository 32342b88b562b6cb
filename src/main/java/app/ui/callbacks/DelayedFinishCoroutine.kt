/*
 * Waits two seconds in a coroutine, then finishes the activity if it isn't already finishing or
 * destroyed.
 */
package app.ui.callbacks

import app.ai.task.NavigationEvent
import app.ai.task.ShowErrorAndFinish
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity
import kotlinx.coroutines.delay

/**
 * 等待2秒后关闭页面
 */
suspend fun delayedFinish(repository:NavigationEvent,activity:TaskLoadingActivity) {
    // Throws unless the event is a ShowErrorAndFinish.
    repository as ShowErrorAndFinish
    delay(2000L)
    if (!activity.isFinishing && !activity.isDestroyed) {
        activity.finish()
    }
}

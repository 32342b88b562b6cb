/*
 * LiveData observer with two roles, chosen by kind. For kind 0 it receives NavigationEvent values
 * for a TaskLoadingActivity and turns them into an error display or a jump to the image or video
 * result screen, then closes the loading screen. For any other kind it writes incoming strings
 * into a MutableState<String>. target is untyped and cast per kind, so a mismatched target or
 * value throws ClassCastException.
 */
package app.ui.callbacks

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import app.ai.task.NavigateImageResult
import app.ai.task.NavigateVideoResult
import app.ai.task.NavigationEvent
import app.ai.task.ShowErrorAndFinish
import com.dallezo.yixiao.aimagictools.ui.activity.ImageResultActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity

class TaskEventObserver(
    val target: Any?,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val target = target
        when (kind) {
            0 -> {
                val f_ = value as NavigationEvent
                val activity = target as TaskLoadingActivity
                // Events that arrive after the activity has started finishing or has been
                // destroyed are dropped, so no screen is started from a dead activity.
                if (activity.isFinishing || activity.isDestroyed) return
                f_.toString()
                when (f_) {
                    is ShowErrorAndFinish -> {
                        activity.showError(f_.message)
                        // The error is shown at once, while finishing is left to delayedFinish,
                        // which runs through launchMain.
                        activity.launchMain { delayedFinish(f_, activity) }
                    }

                    is NavigateImageResult -> {
                        if (activity.isFinishing || activity.isDestroyed) return
                        val intent = Intent(
                            activity,
                            ImageResultActivity::class.java
                        )
                        intent.putExtra("task_id", f_.taskId)
                        intent.putExtra("task_type", f_.taskType)
                        intent.putExtra("func_type", f_.funcType)
                        intent.putExtra("image_url", f_.imageUrl)
                        activity.startActivity(intent)
                        // Finishing after startActivity removes the loading screen from the back
                        // stack, so pressing back on the result screen does not return to it.
                        activity.finish()
                    }

                    is NavigateVideoResult -> {
                        if (activity.isFinishing || activity.isDestroyed) return
                        // The video screen is addressed by a class name string, so renaming that
                        // class is not caught at compile time.
                        val intent = Intent().setClassName(activity, "com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity")
                        // taskId, funcType and watermarkUrl are added only when they are non-null,
                        // while task_type and video_url are always put.
                        f_.taskId?.let {
                            intent.putExtra(
                                "task_id",
                                it
                            )
                        }
                        intent.putExtra("task_type", f_.taskType)
                        f_.funcType?.let {
                            intent.putExtra(
                                "func_type",
                                it
                            )
                        }
                        intent.putExtra("video_url", f_.videoUrl)
                        f_.watermarkUrl?.let {
                            intent.putExtra(
                                "watermark_url",
                                it
                            )
                        }
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }
            }

            else -> {
                val text = value as String
                (target as MutableState<String>).value = text
            }
        }
    }
}

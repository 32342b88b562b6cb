package app.ui.render

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dallezo.yixiao.aimagictools.data.NanoBananaTask
import com.dallezo.yixiao.aimagictools.ui.activity.NanoActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity

/**
 * The start of NanoActivity's 生成同款 in compiled form (kind 4), run by GuideStepAction through checkNetworkAndRun:
 * creates the image task from the prompt, the size and the picked images, and opens its loading screen.
 */
class Task(
    private val activity: BaseActivity,
    private val images: SnapshotStateList<Uri?>,
    private val prompt: MutableState<*>,
    private val size: MutableState<*>,
    private val context: Context,
    private val count: State<*>,
    private val kind: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            4 -> NanoBananaTask.create(
                context, prompt.value as String, size.value as String, images.filterNotNull(), onLoginRequired = {}
            ) { taskId -> (activity as NanoActivity).startTaskLoading(taskId, "图生图") }
        }
    }
}

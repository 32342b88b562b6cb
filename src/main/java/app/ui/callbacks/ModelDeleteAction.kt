package app.ui.callbacks

import android.app.Activity
import app.ai.task.MainViewModelActions
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel

/**
 * Run by DeleteDialog once the server has deleted the account (MenuClickAction "DELETE", kind 18):
 * the login state and the kv store are cleared, as MainViewModelActions kind 0 does for a
 * successful deletion; the mine tab then shows the login entry.
 */
class ModelDeleteAction(
    private val kind: Int,
    private val viewModel: MainViewModel,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        MainViewModelActions(viewModel, 0).invoke(true)
    }
}

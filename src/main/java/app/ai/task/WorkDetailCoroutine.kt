package app.ai.task

import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.WorkDetail

/**
 * This suspends for as long as pollWorkUntilDone does and adds no work of its own.
 */
suspend fun workDetailCoroutine(viewModel: MainViewModel, detail: WorkDetail) {
    viewModel.pollWorkUntilDone(detail)
}

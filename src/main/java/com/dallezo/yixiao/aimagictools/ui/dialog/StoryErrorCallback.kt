/*
 * Passes the error message unchanged to the activity's showError.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity

// 错误回调逻辑
class StoryErrorCallback(private val activity: BaseActivity) : (String) -> Unit {
    override fun invoke(errorMsg: String) {
        activity.showError(errorMsg)
    }
}

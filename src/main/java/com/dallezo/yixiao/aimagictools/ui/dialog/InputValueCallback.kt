/*
 * Handles a generated inspiration value by first dismissing the HUD on thisApply. It then either
 * shows a failure toast on activity or stores the value in inputValue and reports it to
 * onContentChanged.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import app.util.CommonUtils as MainScreenHelper

// 输入值回调逻辑
class InputValueCallback(
    private val thisApply: Activity,
    private val activity: Activity,
    private val onContentChanged: (String) -> Unit,
    private val inputValue: MutableState<String>
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        (thisApply as BaseActivity).dismissHud()
        // Null means generation failed, while an empty string still counts as a result.
        if (value == null) {
            MainScreenHelper.showToast(activity, "生成灵感失败")
        } else {
            inputValue.value = value
            onContentChanged.invoke(inputValue.value)
        }
    }
}

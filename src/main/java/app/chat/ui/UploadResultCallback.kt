/*
 * Acts as both a single and a multi upload listener for one activity. Each success path hides the
 * loading indicator and forwards its result, a list or one URL, to the same callback. Failure
 * shows a fixed message and ignores errorMsg.
 */
package app.chat.ui

import app.upload.MultiUploadListener
import app.upload.UploadListener
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity

/**
 * 上传结果回调
 * 处理图片上传成功或失败的回调逻辑
 */
class UploadResultCallback(
    val activity: BaseActivity,
    val callback: (Any?) -> Unit,
    val kind: Int,
) : UploadListener, MultiUploadListener {
    /**
     * 上传成功处理
     * @param data 上传成功后返回的数据
     */
    override fun onSuccess(data: ArrayList<Any?>?) {
        // 隐藏加载指示
        activity.dismissHud()
        callback(data)
    }

    /**
     * 上传失败处理
     * @param errorMsg 失败原因描述
     */
    override fun onFailure(errorMsg: String) {
        // 显示错误信息
        activity.showError("上传失败")
    }

    override fun onSuccess(imageUrl: String) {
        // 隐藏加载指示
        activity.dismissHud()
        callback(imageUrl)
    }
}

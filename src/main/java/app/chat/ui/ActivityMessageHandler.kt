/*
 * Handles messages in one of two modes fixed by the constructor. Mode 0 is bound to a BaseActivity
 * and a Looper, and reacts to an error code and a finish code. Mode 1 replays dialog button clicks
 * and dismissals. In mode 1 the creator must set target to a WeakReference of the dialog before
 * any button message arrives, because handleMessage casts target without checking it.
 */
package app.chat.ui

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import app.util.CommonUtils
import java.lang.ref.WeakReference

class ActivityMessageHandler : Handler {

    /**
     * 创建无关联Activity的Handler（处理AlertDialog的消息）
     */
    constructor() : super() {
        // No Looper is passed, so the Handler binds to the Looper of the thread that constructs
        // it.
        mode = 1
    }

    /**
     * 创建关联特定Activity的Handler
     *
     * @param activity 关联的BaseActivity实例
     */
    constructor(activity: BaseActivity, looper: Looper) : super(looper) {
        mode = 0
        target = activity
    }

    override fun handleMessage(msg: Message) {
        // 判断是否是Activity关联的Handler
        if (mode == 0) {
            super.handleMessage(msg)

            val activity = target as BaseActivity

            // 根据消息类型分发处理
            when (msg.what) {
                65537 ->                 // 通用错误消息
                    handleErrorMessage(activity, msg.data)

                65538 ->                 // 结束Activity消息
                    activity.finish()

                else -> {}
            }
        } else {
            // 处理AlertDialog相关消息
            when (msg.what) {
                -3, -2, -1 -> (msg.obj as DialogInterface.OnClickListener)
                    .onClick((target as WeakReference<*>).get() as DialogInterface?, msg.what)

                1 -> (msg.obj as DialogInterface).dismiss()
            }
        }
    }

    /**
     * 处理错误消息
     *
     * @param activity 关联的BaseActivity
     * @param data     消息携带的数据
     */
    private fun handleErrorMessage(activity: BaseActivity, data: Bundle?) {
        if (data != null) {
            // getInt yields 0 when the key is absent, so a bundle with no code still shows a
            // non-empty message.
            val code = data.getInt("code")
            val message = data.getString("message")

            // This check runs first, so code 20100, a null message or an empty message shows
            // nothing, even when the code is 20109.
            if (code != 20100 && message != null && message.isNotEmpty()) {
                if (code == 20109) {
                    CommonUtils.showCenteredToastSequence(activity, "套餐额度已用完,请先充值")
                    // The post goes through the activity's own handler, so if that handler is null
                    // the toast still shows but launchMain never runs.
                    activity.handler?.postDelayed({ activity.launchMain() }, 1000)
                } else {
                    // 默认错误处理
                    CommonUtils.showCenteredToastSequence(activity, message)
                }
            }
        }
    }

    /** 0：关联Activity的消息；1：对话框按钮消息 */
    @JvmField
    val mode: Int

    /** mode 为 0 时是关联的 BaseActivity；mode 为 1 时由外部设为对话框的 WeakReference */
    @JvmField
    var target: Any? = null
}

/*
 * Shows a centered, modal permission-explanation dialog with a title, a description and two
 * buttons, and runs the supplied callback only when the right button is pressed. initView inflates
 * the layout, binds it and fills the texts and click handlers. show() sizes and dims the window
 * before handing off to the base show.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import base.BaseDialog
import com.dallezo.yixiao.aimagictools.R
import databinding.AuthDialogBinding

/**
 * 权限使用说明确认对话框
 */
class AuthDialog(
    val activity: Activity,
    private val title: String? = "权限使用说明",
    private var description: String,
    private val leftText: String? = null,
    private val rightText: String? = null,
    private val callback: () -> Unit
) : BaseDialog(activity) {

    private lateinit var binding: AuthDialogBinding

    override fun initView() {
        val contentView = layoutInflater.inflate(R.layout.auth_dialog, null, false)
        binding=  AuthDialogBinding.bind(contentView)
        setContentView(contentView)

        // Back presses and outside taps do not close it, so only the two buttons can dismiss it.
        setCancelable(false)
        binding.apply {
            titleText.text = title
            descriptionText.text = description
            extraText.visibility = View.GONE


            // A null label leaves the button text defined in the layout.
            leftText?.let { leftButton.text = it }
            rightText?.let { rightButton.text = it }

            leftButton.setOnClickListener { cancel() }
            rightButton.setOnClickListener {
                // The callback runs before cancel, so it executes while the dialog is still
                // attached.
                callback.invoke()
                cancel()
            }
        }
    }


    override fun initData() {}

    override fun show() {
        window!!.decorView.setPadding(0, 0, 0, 0)  // 内边距设为0
        val lp = window!!.attributes
        lp.gravity = Gravity.CENTER
        // For example, a 1080 px wide screen gives a dialog 810 px wide.
        lp.width = context.resources.displayMetrics.widthPixels * 3 / 4
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Assigning rather than or-ing replaces every existing window flag with dim-behind alone.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lp.dimAmount = 0.6f
        window!!.attributes = lp
        super.show()
    }
}

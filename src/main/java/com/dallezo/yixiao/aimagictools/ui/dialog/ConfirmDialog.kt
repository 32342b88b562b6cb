/*
 * Shows a centered modal dialog with a title, a message and two buttons, and reports which button
 * was pressed through a callback. The constructor stores its arguments, then initVew inflates the
 * binding, wires both button listeners and fills the views through initData. Clicks only invoke
 * func with the dialog and Left or Right. Nothing in the class dismisses the dialog, so the
 * callback receives the dialog and must dismiss it itself. show sets the window's size and dimming
 * just before displaying it.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.dallezo.yixiao.aimagictools.R
import databinding.ConfirmDialogBinding

class ConfirmDialog : Dialog {

    private lateinit var binding: ConfirmDialogBinding

    private val activity: Activity
    private val title: String
    private val content: String
    private val firstBtnName: String
    private val secondBtnName: String
    /**
     * Called for both buttons; its Dialog argument is this same dialog.
     */
    private val func: (dialog: Dialog, type: Type) -> Unit

    /**
     * When true, the first button is hidden and only the second remains.
     */
    private val isHide: Boolean

    companion object {
        private fun onFirstButtonClick(dialog: ConfirmDialog, view: View) {
            dialog.func.invoke(dialog, ConfirmDialog.Type.Left)
        }

        private fun onSecondButtonClick(dialog: ConfirmDialog, view: View) {
            dialog.func.invoke(dialog, ConfirmDialog.Type.Right)
        }
    }

    enum class Type {
        /**
         * 左侧按钮被点击
         */
        Left,

        /**
         * 右侧按钮被点击
         */
        Right
    }

    constructor(
        activity: Activity,
        title: String,
        content: String,
        isHide: Boolean,
        firstBtnName: String,
        secondBtnName: String,
        func: (dialog: Dialog, type: Type) -> Unit
    ) : super(activity, R.style.Animation_Dialog) {
        this.activity = activity
        this.title = title
        this.content = content
        this.isHide = isHide
        this.firstBtnName = firstBtnName
        this.secondBtnName = secondBtnName
        this.func = func
        // Must run after every field assignment above, because initData reads title, content, both
        // button names and isHide.
        initVew()
    }

    private fun initData() {
        binding.tvTitle.text = title
        binding.tvContent.text = content

        binding.btnFirst.text = firstBtnName
        binding.btnSecond.text = secondBtnName
        // 标题为空则隐藏标题控件，否则显示
        binding.tvTitle.visibility =
            if (title.isNotEmpty()) View.VISIBLE else View.GONE

        if (isHide) {
            binding.btnFirst.visibility = View.GONE
        }

    }

    fun initVew() {
        binding = ConfirmDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A back press can close the dialog without func being called.
        setCancelable(true)
        // Both listeners go through the companion helpers, which map the first button to Type.Left
        // and the second to Type.Right.
        binding.btnFirst.setOnClickListener { view -> onFirstButtonClick(this, view) }
        binding.btnSecond.setOnClickListener { view -> onSecondButtonClick(this, view) }
        initData()
    }

    override fun show() {
        val metrics = activity.resources.displayMetrics
        val width = metrics.widthPixels
        // Clearing the decor padding lets the content use the full width that is set below.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val window = getWindow()!!
        val layoutParams = getWindow()!!.attributes
        layoutParams.gravity = Gravity.CENTER
        // Width is 80 percent of the screen width in pixels. It multiplies before dividing so
        // integer math loses little, for example 1080 * 8 = 8640, and 8640 / 10 = 864.
        layoutParams.width = width * 8 / 10
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // This assignment replaces all flags in the attributes with FLAG_DIM_BEHIND alone. With
        // dimAmount 0.5 it darkens whatever is behind the dialog by half.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        layoutParams.dimAmount = 0.5f
        window.attributes = layoutParams
        super.show()
    }

}

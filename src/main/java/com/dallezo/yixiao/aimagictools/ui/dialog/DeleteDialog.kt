/*
 * Confirms a delete request in a centered, dimmed dialog, and on confirmation calls
 * AiApi.deleteUserInfo, running onDelete only when the result is true. initView inflates the
 * layout, checks three required child views in order and throws a NullPointerException naming the
 * first one missing; otherwise it builds the binding and wires both buttons. show sizes and dims
 * the window before handing off to BaseDialog.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.aitools.AiApi
import base.BaseDialog
import views.ViewLookup.findChildViewById
import databinding.DialogDeleteBinding
import app.util.CommonUtils

class DeleteDialog(private val activity: Activity, private val onDelete: () -> Unit) : BaseDialog(activity) {

    private lateinit var binding: DialogDeleteBinding

    override fun initView() {
        val view = layoutInflater.inflate(2131558461, null, false)
        // Id of the first required view found missing, reported below
        var missingId = 2131361921
        // Each lookup runs only after the one before it succeeded, so missingId ends as the id of
        // the first absent view; the middle view is checked but not kept.
        val cancelButton = findChildViewById(2131361921, view) as TextView?
        if (cancelButton != null) {
            missingId = 2131362373
            if (findChildViewById(2131362373, view) as TextView? != null) {
                missingId = 2131362445
                val confirmButton = findChildViewById(2131362445, view) as TextView?
                if (confirmButton != null) {
                    val root = view as LinearLayout
                    binding = DialogDeleteBinding(root, cancelButton, confirmButton)
                    setContentView(root)
                    // With cancelable off, the back key and outside touches do not close the
                    // dialog, so only the buttons end it.
                    setCancelable(false)

                    binding.cancelButton.setOnClickListener { onCancelClick(it) }
                    binding.confirmButton.setOnClickListener { onConfirmClick(it) }
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun initData() {
    }


    override fun show() {
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.gravity = Gravity.CENTER
        // Width is three quarters of the screen width, for example 1080 * 3 / 4 = 810 px; the
        // multiply comes before the integer divide.
        lp.width = context.resources.displayMetrics.widthPixels * 3 / 4
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Assigning replaces every flag already in the attributes with dim-behind alone.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lp.dimAmount = 0.6f
        window!!.setAttributes(lp)
        super.show()
    }

    private fun onCancelClick(view: View) {
        cancel()
    }

    private fun onConfirmClick(view: View) {
        // The dialog closes before the request runs, so a failure is reported as a toast on the
        // activity.
        cancel()
        delete()
    }

    private fun delete() {
        AiApi.deleteUserInfo { r ->
            if (r == true){
                onDelete()
            }else{
                CommonUtils.showToast(activity,"删除账号失败")
            }
        }
    }
}

/*
 * Shows a centred dialog that cannot be cancelled, where both the confirm button and the close
 * icon run onConfirm and then close it. The view is inflated during construction, and the window
 * is resized every time show runs.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.dallezo.yixiao.aimagictools.R
import databinding.ActivatedDialogBinding

class ActivatedDialog(
    private val activity: Activity,
    private val onConfirm: () -> Unit
) : Dialog(activity, R.style.CommonDialog) {
    private lateinit var binding: ActivatedDialogBinding

    init {
        initView()
    }

    private fun initView() {
        binding = ActivatedDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and outside taps cannot close the dialog, so only the two listeners below
        // dismiss it.
        setCancelable(false)
        binding.btnConfirm.setOnClickListener { 
            onConfirm.invoke()
            cancel()
        }
        binding.ivClose.setOnClickListener { 
            // Closing with the icon also runs onConfirm, just as the confirm button does.
            onConfirm.invoke()
            cancel()
        }
    }

    override fun show() {
        super.show()
        window?.let { window: Window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            val screenWidth = context.resources.displayMetrics.widthPixels
            // The width is 85.6% of the screen width, truncated to a whole pixel; for example,
            // 1080 px gives 924 px.
            layoutParams.width = (screenWidth * 0.856).toInt()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
    }
}

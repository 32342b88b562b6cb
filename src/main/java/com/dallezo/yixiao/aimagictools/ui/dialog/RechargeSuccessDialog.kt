package com.dallezo.yixiao.aimagictools.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.dallezo.yixiao.aimagictools.R

/** Shown on the credits screen once a recharge has been paid: a message and a button that closes it. */
class RechargeSuccessDialog(activity: Activity) : Dialog(activity, R.style.CommonDialog) {
    init {
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            setBackgroundColor(0xFFFFFFFF.toInt())
        }
        root.addView(TextView(activity).apply { text = "充值成功" })
        root.addView(TextView(activity).apply {
            text = "确定"
            setOnClickListener { dismiss() }
        })
        setContentView(root)
    }
}

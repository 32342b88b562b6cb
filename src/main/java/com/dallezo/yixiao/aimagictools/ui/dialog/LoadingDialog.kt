/*
 * Shows a loading dialog with a title and an animated GIF from the app assets, and the user cannot
 * cancel it. The constructor inflates and binds the layout straight away, so the views are ready
 * before show(). show() then sizes the window to half the activity's screen width, centres it and
 * dims what is behind it, and only then displays it.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dallezo.yixiao.aimagictools.R
import databinding.LoadingBinding

class LoadingDialog(
    private val activity: Activity,
    private val title: String,
) : Dialog(activity, R.style.Theme_MyTools_Dialog) {
    private lateinit var binding: LoadingBinding

    /**
     * The layout is built during construction, so an absent view makes the constructor throw
     * rather than show().
     */
    init {
        initVew()
    }

    /**
     * Glide's into() returns a value that is ignored here, so the lint warning about unused
     * results is suppressed.
     */
    @SuppressLint("CheckResult")
    private fun initVew() {
        val view = layoutInflater.inflate(R.layout.dialog_loading, null, false)
        // Binds the required child views, failing with the name of the first one missing
        var id = R.id.iv_gif
        val gifView = ViewBindings.findChildViewById<ImageView>(view, id)
        if (gifView != null) {
            id = R.id.tv_title
            val titleView = ViewBindings.findChildViewById<TextView>(view, id)
            if (titleView != null) {
                val root = view as LinearLayout
                binding = LoadingBinding(gifView, root, titleView)

                setContentView(root)
                // Back presses and outside taps do not close it; the caller has to call dismiss().
                setCancelable(false)
                binding.titleView.text = title
                Glide.with(context)
                    .asGif()
                    .load("file:///android_asset/rob.gif")
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.gifView)
                return
            }
        }
        // Reached only when a lookup returned null; id is then R.id.iv_gif or R.id.tv_title,
        // whichever failed.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun show() {
        // 获得屏幕宽度像素值
        val windowManager = activity.resources.displayMetrics
        val screenWidth = windowManager.widthPixels
        // Removing the decor padding lets the width set below apply to the content without the
        // theme's inset.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.CENTER
        // For example, a 1080-pixel-wide screen gives a 540-pixel window; height follows the
        // content.
        layoutParams.width = screenWidth / 2
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Assigning flags replaces any flags already on the window with this one alone.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        layoutParams.dimAmount = 0.5f // 背景昏暗度
        // Attributes are written back before super.show(), so the dialog first appears with this
        // size and dim.
        window!!.attributes = layoutParams
        super.show()
    }

}

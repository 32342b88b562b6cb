/*
 * Provides the base for view-based screens: it inflates a shared base_activity layout, wraps it in
 * a BaseBinding and sets up transparent system bars. Subclasses fill in three hooks in a fixed
 * order. initViews runs after the binding exists and before setContentView, and initListeners then
 * initData run after the window is styled. getResources keeps the font scale at 1.0, and the
 * MainScope is cancelled on destroy.
 */
package com.dallezo.yixiao.aimagictools.ui.base

import app.aitools.BaseBinding
import app.ui.ComposeHelper
import views.ViewLookup as ViewHelper

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.dallezo.yixiao.aimagictools.R
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class IBaseActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    lateinit var baseBinding: BaseBinding

    init {
        // The default MMKV instance is fetched during construction, before any lifecycle callback
        // runs.
        MMKV.defaultMMKV()
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()
        res.updateConfiguration(configuration, res.displayMetrics)
        return res
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1.0f) {
            // 重新获取资源以还原默认字体缩放
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = layoutInflater
        val rootView = layoutInflater.inflate(R.layout.base_activity, null, false)
        val rootId = R.id.base_activity_root
        // Inflating fails fast if the layout has no base_activity_root FrameLayout, with a message
        // that names the missing resource.
        if ((ViewHelper.findChildViewById(rootId, rootView) as FrameLayout?) == null) {
            throw NullPointerException(
                "Missing required view " +
                        "with ID: ".plus(rootView.resources.getResourceName(rootId))
            )
        }
        baseBinding = BaseBinding(
            rootView as ConstraintLayout, 15
        )
        // initViews runs before the content view is attached, so subclasses can touch baseBinding
        // there but not views looked up through the window.
        initViews()
        setContentView(baseBinding.root as ConstraintLayout)

        ComposeHelper.setLightStatusBars(window, false)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        val controller = WindowInsetsControllerCompat(window, window.decorView)

        // 配置系统栏的显示、外观与行为
        controller.run {
            show(WindowInsetsCompat.Type.statusBars())
            hide(WindowInsetsCompat.Type.navigationBars())
            isAppearanceLightStatusBars = true
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }


        initListeners()
        initData()
    }

    abstract fun initViews()
    abstract fun initData()
    abstract fun initListeners()

    override fun onDestroy() {
        super.onDestroy()
        // The scope is cancelled after super.onDestroy, which stops any coroutines a subclass
        // launched in this scope.
        cancel()
    }


}

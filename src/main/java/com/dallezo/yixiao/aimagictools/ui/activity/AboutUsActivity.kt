/*
 * Shows the about screen by hosting an inflated FragmentAboutUsBinding view inside Compose.
 * renderBody creates the binding once and hands its root to AndroidView. The LaunchedEffect in
 * renderContent then sets the title from a string resource and the version text from
 * CommonUtils.getVersionName, and makes the back icon finish the activity.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.databinding.FragmentAboutUsBinding
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import app.util.CommonUtils

class AboutUsActivity : BaseActivity() {


    @Composable
    override fun renderContent() {
        // The top bar is composed before renderBody assigns binding; the effect runs after both.
        LaunchedEffect(Unit) {
        binding.mainModel.tvTitle.text = getString(R.string.tips_test_url)
        val version = CommonUtils.getVersionName(this@AboutUsActivity, packageName)
        binding.tvVersion.text = version
        binding.mainModel.ivBack.setOnClickListener {
            finish()
        }
        }
    }

    lateinit var binding: FragmentAboutUsBinding

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        // Inflated only on the first composition. Later recompositions keep the same binding, so
        // the views filled by the effect in renderContent are not replaced.
        if (!::binding.isInitialized) binding = FragmentAboutUsBinding.inflate(layoutInflater)
        setStatusBarStyle(true, R.color.transparent)
        // factory hands over the existing root once and update is empty, so recomposition never
        // pushes new data into the view. All text comes from the one-off effect.
        AndroidView(
            factory = { binding.root },
            modifier = Modifier.fillMaxSize()
                .background(color = Color(0xFF161616))
                .padding(
                    top = paddingValues.calculateTopPadding()
                ),
            update = {}
        )
    }
}

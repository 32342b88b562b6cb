/*
 * Shows a black full-screen guide page: a logo drawn across the full width, a title bar whose back
 * action finishes the activity, and a vertical list of the view model's guide entries. When the
 * list first composes, it starts ImageGuideResourcesLoader once as a coroutine, and tapping any
 * entry opens ImageGenerateTabActivity.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.dallezo.yixiao.aimagictools.R
import titlebar.TopBar as TitleBar
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity as ImageGenerateTabActivity
import app.ui.callbacks.ImageGuideResourcesLoader
import kotlinx.coroutines.CoroutineScope

/**
 * 生成引导页
 */
class AIImageGuideActivity : BaseActivity() {
    /**
     * Lazy handle from the viewModels delegate; its value is the activity-scoped AIViewModel, the
     * same instance on every recomposition and across configuration changes.
     */
    val viewModelLazy = viewModels<AIViewModel>()

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        setLoading(true)
        Box(modifier = Modifier.fillMaxSize().background(Color.Black, RectangleShape)) {
            Image(
                painter = painterResource(R.drawable.dallezo_ice_app_logo),
                contentDescription = "",
                contentScale = ContentScale.FillWidth
            )
            // Only this column takes the scaffold's top padding, so the title bar and list clear
            // the top inset while the logo behind them starts at the very top.
            Column(modifier = Modifier.padding(top = paddingValues.calculateTopPadding())) {
                TitleBar(title = "AI图片生成", titleColor = Color.White, onBack = { finish() })
                actionButton()
            }
        }
    }

    @Composable
    fun actionButton() {
        val context = LocalContext.current
        val viewModel = viewModelLazy.value
        // Key Unit makes the loader run once when actionButton enters composition and be cancelled
        // when it leaves; the cast lets the loader object act as LaunchedEffect's suspend block.
        LaunchedEffect(Unit, ImageGuideResourcesLoader(this@AIImageGuideActivity, null) as suspend CoroutineScope.() -> Unit)
        val guideList = viewModel.guideList
        LazyColumn(
            modifier = Modifier.padding(vertical = 20.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Rows show only the entry name and pass no item data on click, so every row opens the
            // same screen with just the context.
            items(guideList) { item ->
                Text(
                    text = item.name,
                    color = Color.White,
                    modifier = Modifier.fillMaxWidth().clickable {
                        ImageGenerateTabActivity.activityStart(context)
                    }
                )
            }
        }
    }

    @Composable
    override fun renderContent() {
    }

}

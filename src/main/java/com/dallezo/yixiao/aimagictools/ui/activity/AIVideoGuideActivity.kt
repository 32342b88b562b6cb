/*
 * Shows a full-screen guide for AI video generation: a black box with a cropped background image,
 * a title bar that closes the activity, and a vertical list of guide items. The activity-scoped
 * AIViewModel supplies the list through videoGuides. RenderVideoGuide asks the view model to
 * initUsage once when it is first composed. renderBody is the only render hook that draws
 * anything, since renderContent is empty.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import widget.BasicTitleBar

class AIVideoGuideActivity : BaseActivity() {

    /**
     * Obtained through viewModels, so the same instance outlives configuration changes and is
     * shared by every composable in this activity.
     */
    val viewModel by viewModels<AIViewModel>()

    @Composable
    fun RenderVideoGuide() {
        val context = LocalContext.current
        // Keyed on Unit, so initUsage runs once when RenderVideoGuide enters composition, not on
        // each recomposition. It runs again only if this composable leaves and re-enters
        // composition.
        LaunchedEffect(Unit) {
            viewModel.initUsage()
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Each entry of videoGuides becomes one row, spaced 20dp from the next. The
            // composition's context is passed along to every row.
            items(viewModel.videoGuides) { guide ->
                VideoGuideItem(guide, context)
            }
        }
    }

    @Composable
    override fun renderContent() {
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        setStatusBarStyle(true, null)
        Box(
            modifier = Modifier.fillMaxSize().background(Color.Black)
        ) {
            Image(
                painter = painterResource(R.drawable.bg_guide),
                contentDescription = "",
                contentScale = ContentScale.Crop,
            )
            // Only the top inset is applied, so the title bar clears the status bar while the list
            // may run to the bottom edge over the background image.
            Column(
                modifier = Modifier
                    .padding(
                        top = paddingValues.calculateTopPadding()
                    )
            ) {
                BasicTitleBar(
                    title = "AI视频生成",
                    titleColor = Color.White,
                    titleClick = { finish() },
                )
                RenderVideoGuide()
            }
        }
    }
}

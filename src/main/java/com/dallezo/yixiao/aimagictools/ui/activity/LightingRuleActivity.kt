/*
 * Displays a rules page as one remote image under a fixed title bar whose back button closes the
 * activity; only the area below the title scrolls.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import common.TitleBar as MyScaffold

class LightingRuleActivity : BaseActivity() {

    /**
     * Left empty: all of this screen's UI is drawn in renderBody.
     */
    @Composable
    override fun renderContent() {

    }


    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        setStatusBarStyle(false, null)
        val scrollState = rememberScrollState()
        // Only the top inset is applied, which keeps the title bar below the status bar while the
        // content runs to the bottom edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
                .background(Color.White)
        ) {
            MyScaffold(modifier = Modifier, title = "会员/灵感值规则", titleColor = Color.Black, onBackClick = {
                finish()
            })
            // The scroll modifier sits on this inner column, so a tall image scrolls while the
            // title bar stays in place.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .verticalScroll(scrollState)
            ) {
                val url =
                    "https://assets.example/static/%E5%AE%89%E5%8D%93%E7%81%B5%E6%84%9F.png"
                // Coil loads the image asynchronously; FillWidth scales it to the width left after
                // the 15 dp side margins and sets its height from the aspect ratio.
                AsyncImage(
                    model = ImageRequest.Builder(this@LightingRuleActivity).data(url).build(),
                    contentDescription = "rule",
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                // Leaves 50 dp of empty space below the image at the end of the scroll.
                Spacer(modifier = Modifier.height(50.dp))
            }
        }
    }

}

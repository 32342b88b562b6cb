/*
 * Shows one image whose URL comes from the "image_url" extra, scaled to 80% of the screen width,
 * with an "AI generated" label and download and share buttons below it. renderContent copies the
 * extra into the Compose state imageUrlState. renderBody reads that value through getImageUrl for
 * the image request and for both buttons; because it is mutableStateOf, a later write recomposes
 * those readers. While the image loads, showLoading is called, and dismissHud is called on success
 * or on error.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.widget.IconTextButton
import titlebar.TopBar as TitleBar

class ImageResultActivity : BaseActivity() {

    /**
     * Returns the current state value. A read during composition subscribes the caller, so the
     * image and buttons recompose when the URL changes.
     */
    fun getImageUrl(): String {
        return imageUrlState
    }

    /**
     * Starts empty and stays empty if the intent has no "image_url" extra.
     */
    private var imageUrlState by mutableStateOf("")

    @Composable
    override fun renderContent() {
        // The elvis operator turns a missing extra into an empty string, so the state never holds
        // null.
        imageUrlState = intent.getStringExtra("image_url") ?: ""
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        val backgroundColor = Color.Black

        setStatusBarStyle(
            isDarkFont = false,
            statusBarColor = backgroundColor.toArgb()
        )

        val context = LocalContext.current
        // screenWidthDp is an integer count of dp taken from the current configuration.
        val screenWidthDp = LocalConfiguration.current.screenWidthDp

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .padding(top = paddingValues.calculateTopPadding())
        ) {
            TitleBar(
                title = "图片预览",
                titleColor = Color.White,
                onBack = { finish() }
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // For example, a 360dp wide screen gives an image width of 288dp.
                val imageWidth = (screenWidthDp * 0.8).dp

                Box(
                    modifier = Modifier.width(imageWidth)
                ) {
                    // The same URL serves as the data, the disk cache key and the memory cache
                    // key. size(300, Int.MAX_VALUE) asks for a 300 pixel target width with
                    // unbounded height, so the aspect ratio decides the height. FillWidth then
                    // scales the result to imageWidth.
                    AsyncImage(
                        model = ImageRequest
                            .Builder(context)
                            .data(getImageUrl())
                            .diskCacheKey(getImageUrl())
                            .memoryCacheKey(getImageUrl())
                            .size(
                                300,
                                Int.MAX_VALUE
                            )
                            .crossfade(true)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .width(imageWidth),
                        onLoading = {
                            showLoading("")
                        },
                        onSuccess = {
                            //从网络加载完成
                            dismissHud()
                        },
                        onError = {
                            dismissHud()
                        },
                        contentScale = ContentScale.FillWidth
                    )
                    // The label is aligned BottomEnd inside the image's Box, so it overlays the
                    // image corner. The padding before border gives an outer margin, and the
                    // padding after border gives an inner gap.
                    Text(
                        modifier = Modifier
                            .padding(end = 5.dp, bottom = 5.dp)
                            .border(1.dp, Color(0x99FFFFFF), RoundedCornerShape(8.dp))
                            .padding(horizontal = 5.dp)
                            .align(Alignment.BottomEnd),
                        color = Color(0x66FFFFFF),
                        text = "内容由AI生成",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // The Row is 100dp tall and uses SpaceEvenly, which spreads the two 150dp buttons with
            // equal gaps within the padded width.
            Row(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .fillMaxWidth()
                    .height(100.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Both trailing lambdas call saveImage with the context and the URL read at click
                // time, not the URL at composition.
                IconTextButton(
                    Modifier
                        .width(150.dp)
                        .height(50.dp)
                        .background(Color(0xFF252424), RoundedCornerShape(12.dp)),
                    2131231453,
                    "下载",
                    TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium),
                    { saveImage(context, getImageUrl()) },
                    { saveImage(context, getImageUrl()) }
                )
                // Both trailing lambdas call shareImage with the context and the URL current at
                // click time.
                IconTextButton(
                    Modifier
                        .width(150.dp)
                        .height(50.dp)
                        .background(Color(0xFF252424), RoundedCornerShape(12.dp)),
                    2131231454,
                    "分享",
                    TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium),
                    { shareImage(context, getImageUrl()) },
                    { shareImage(context, getImageUrl()) }
                )
            }
        }

    }

}

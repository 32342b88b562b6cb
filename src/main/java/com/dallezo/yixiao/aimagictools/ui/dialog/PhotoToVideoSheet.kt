/*
 * Shows a scene preview in a dark bottom sheet with optional reference photos, the scene's prompt
 * and a looping, muted preview video, then a button that reports the user's choice through onUse.
 * One player instance is created through the lifecycle-aware helper, given the scene's video in a
 * one-time effect, and drawn later by PlayerSurface, so loading and display share that object. The
 * sheet closes only through onDismissRequest, and pressing the button does not close it.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.ui.compose.PlayerSurface

import widget.GradientButton

import coil.compose.AsyncImage

import com.ql.recovery.bean.SceneData

import app.ui.lambda.IconPosition
import app.ui.lambda.rememberExoPlayer as rememberExoPlayerWithLifecycle

import components.IconTitle
import app.widget.BottomSheetDialog as MYBottomDialog

@Composable
fun PhotoToVideoSheet(sceneData: SceneData,onDismiss: () -> Unit, onUse: () -> Unit) {
    // The lifecycle owner is passed on so the player helper can tie the player to this screen's
    // lifecycle instead of to the composition alone.
    val lifecycleOwner = LocalLifecycleOwner.current // 获取当前生命周期所有者
    val player = rememberExoPlayerWithLifecycle(
        lifecycleOwner = lifecycleOwner,
        repeatMode = 1, // 循环播放
        volume = 0f // 静音
    ) // 创建并管理 ExoPlayer 实例
    // Keyed on Unit, so if the caller passes a different sceneData while the sheet stays composed,
    // the old video keeps playing and no new item is added.
    LaunchedEffect(Unit) { // 仅在组件首次进入组合时执行一次
        // addMediaItem appends to the playlist rather than replacing it, so this relies on running
        // once for a player that starts empty.
        player.addMediaItem(
            MediaItem.Builder().setUri(sceneData.videoUrl) // 设置视频链接
                .setMediaMetadata(MediaMetadata.Builder().build()) // 设置媒体元数据
                .build() // 构建 MediaItem
        )
        // prepare() must follow adding the item, since preparing an empty playlist gives the
        // player nothing to load.
        player.prepare() // 准备播放器
    }
    // The caller hides the sheet by leaving this composable out, so onDismiss has to stop
    // composing it.
    MYBottomDialog(
        onDismissRequest = onDismiss, // 弹窗关闭时回调
        content = {
            Column(
                modifier = Modifier
                    .background(
                        color = Color(0xFF222222),
                        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                    ) // 设置背景色与顶部圆角
                    .padding(horizontal = 15.dp) // 左右内边距 15dp（整体留白）
            ) {
                // 顶部拖动条
                Spacer(
                    modifier = Modifier
                        .padding(vertical = 15.dp)
                        .width(31.dp)
                        .height(4.dp)
                        .background(color = Color.White, shape = RoundedCornerShape(30.dp))
                        .align(Alignment.CenterHorizontally)
                )
                //参考图
                if (!sceneData.referPhoto.isNullOrEmpty()) {
                    // The title and photo row appear only when referPhoto has at least one entry;
                    // a null or empty list skips the whole section.
                    Text(
                        text = "参考图", // 显示标题文本
                        color = Color.White, // 白色文本
                        fontSize = 16.sp, // 字号 16sp
                        fontWeight = FontWeight.Bold // 加粗
                    )
                    Spacer(modifier = Modifier.height(10.dp)) // 垂直间距 10dp
                    Row {
                        // This 1dp by 150dp strip sets the row's minimum height to 150dp, matching
                        // the image height, before the LazyRow is measured.
                        Spacer(
                            modifier = Modifier
                                .width(1.dp)
                                .height(150.dp)
                                .background(color = Color(0xFF2F2F2F))
                        )
                        // After the isNullOrEmpty check this let always runs, and it gives a
                        // non-null list for indexing. Each image adds 15dp start padding on top of
                        // the 10dp arrangement spacing, so consecutive photos end up 25dp apart.
                        sceneData.referPhoto?.let { photos ->
                            LazyRow(
                                horizontalArrangement = Arrangement.spacedBy(10.dp), // 图片之间间距
                                content = {
                                    items(photos.size) { index ->
                                        AsyncImage(
                                            model = photos[index], // 图片加载地址（网络/本地）
                                            contentDescription = "参考图",
                                            modifier = Modifier.padding(start = 15.dp)
                                                .height(150.dp) // 高度 150dp
                                                .clip(RoundedCornerShape(8.dp)),contentScale = ContentScale.Crop)
                                    }
                                })
                        }
                    }
                }
                // This gap is outside the if block, so it stays even when there are no reference
                // photos.
                Spacer(modifier = Modifier.height(10.dp)) // 垂直间距 10dp
                //创意提示词
                Text(
                    text = "创意提示词", // 标题文本
                    color = Color.White, // 白色文本
                    fontSize = 16.sp, // 字号 16sp
                    fontWeight = FontWeight.Bold // 加粗
                )
                Spacer(modifier = Modifier.height(10.dp)) // 间距 10dp
                // The prompt is shown as given, with no line limit, so a long prompt makes the
                // sheet taller.
                Text(
                    text = sceneData.prompt, // 页面上显示的提示词文本
                    color = Color.White, // 白色文本
                    fontSize = 12.sp, // 字号 12sp
                    fontWeight = FontWeight.Normal // 常规字重
                )
                Spacer(modifier = Modifier.height(20.dp)) // 间距 20dp
                //成片效果
                IconTitle(
                    iconRes = 2131231523,
                    title = "成片效果", // 标题文本
                    textStyle = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold),
                    iconPosition = IconPosition.LEFT // 图标在文字左侧
                )
                // The card below wraps its content height, so its size comes from the fixed video
                // height plus the padding around it.
                Spacer(modifier = Modifier.height(10.dp)) // 间距 10dp
                Column(
                    modifier = Modifier.fillMaxWidth(1f) // 宽度占满
                        .wrapContentHeight()
                        .background(color = Color(0xFF151515), shape = RoundedCornerShape(15.dp)), // 深灰背景卡片
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally // 内部内容水平居中
                ) {
                    Spacer(modifier = Modifier.height(20.dp)) // 间距 20dp
                    // With the height fixed at 242dp, aspectRatio sets the width to height times
                    // ratio. For example, a ratio of 0.5625 gives about 136dp, and a ratio of 2
                    // would want 484dp, limited by the card width. Compose's aspectRatio rejects a
                    // ratio of zero or less, so sceneData.ratio must be positive.
                    PlayerSurface(
                        player = player,
                        modifier = Modifier.height(242.dp) // 视频区域高度 242dp
                            .aspectRatio(ratio = sceneData.ratio) // 按场景数据设定宽高比
                            .clip(RoundedCornerShape(13.dp)) // 裁剪为圆角
                    )
                    // Padding comes before fillMaxWidth, so the button spans the card width minus
                    // 15dp on each side and stays 50dp tall.
                    GradientButton(
                        modifier = Modifier
                            .padding(horizontal = 15.dp, vertical = 20.dp)
                            .fillMaxWidth(1f)
                            .height(50.dp),
                        text = "生成视频", // 按钮文本
                        brush = Brush.horizontalGradient(
                            listOf(Color(0xFF82CDF8), Color.White, Color(0xFFBEB8FF))
                        ),
                        textColor = Color.Black, // 黑色文本在渐变背景上对比鲜明
                        onClick = {
                            onUse()
                        }
                    )
                }
                // This bottom gap keeps the card from touching the lower edge of the sheet.
                Spacer(modifier = Modifier.height(20.dp)) // 底部留白 20dp
            }
        } // 关闭 MYBottomDialog
    )
}

/*
 * Shows a finished video on a black screen with a title bar, a player area and a row of home, save
 * and share buttons. renderBody keeps its state in remembered values and, inside a LaunchedEffect,
 * reads the "video_url" extra and passes the player and the state holders to
 * VideoPlayerSetupCoroutine. The aspect ratio and showLoading values that this call fills in size
 * the player box and show the label. The save and share buttons both use the stored video_url
 * value. A "task_id" extra adds a title action that opens VideoContinueActivity, and any failure
 * during setup closes the screen.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import android.content.Intent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.SURFACE_TYPE_TEXTURE_VIEW

import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity

import widget.GradientButton
import app.ui.lambda.rememberExoPlayer as rememberExoPlayerWithLifecycle
import titlebar.TopBar as TitleLayout
import app.ui.callbacks.VideoResultAction
import app.ui.callbacks.VideoPlayerSetupCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * 视频合成结果页面
 */
class VideoResultActivity : BaseActivity() {

    /**
     * Left empty because the whole screen, title bar included, is drawn by renderBody.
     */
    @Composable
    override fun renderContent() {
    }

    /**
     * Plays the "watermark_url" video, else the "video_url" one; the save and share buttons use "video_url".
     */
    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        // 状态栏颜色
        setStatusBarStyle(true, Color.Black.toArgb())
        // Captured here because the click lambdas below run outside composition and cannot read
        // LocalContext themselves.
        val context = LocalContext.current

        // 视频播放路径
        val videoUrl = remember { mutableStateOf("") }
        // watermarkUrl and taskType are only handed to the setup call; nothing else in this method
        // reads them.
        val watermarkUrl = remember { mutableStateOf("") }
        val taskType = remember { mutableStateOf("") }

        // 获取屏幕宽度
        val configuration = LocalConfiguration.current
        // Read on every recomposition, so a configuration change such as rotation resizes the
        // player box.
        val screenWidth = configuration.screenWidthDp

        val lifecycleOwner = LocalLifecycleOwner.current
        // The same player instance goes to the setup call and to PlayerSurface, so whatever the
        // setup loads is what the surface renders.
        val player = rememberExoPlayerWithLifecycle(lifecycleOwner = lifecycleOwner)

        // 视频宽高比
        val dynamicHeight = remember { mutableFloatStateOf(1f) }

        // 是否需要加载视频
        val videoState = remember { mutableStateOf(true) }
        // Turns true once the video's size is known and only gates the "内容由AI生成" label. Nothing here
        // sets it back to false.
        val showLoading = remember { mutableStateOf(false) }

        // 监听videoState的变化，加载并播放视频
        LaunchedEffect(videoState.value) {
            // videoState is never written in this method, so this effect runs once, when
            // renderBody first enters composition.
            try {
                // A missing extra becomes an empty string, never null; it is kept for saving and sharing.
                videoUrl.value = intent.getStringExtra("video_url") ?: ""
                // 播放带水印的视频，没有时播放 video_url（VideoPlayerSetupCoroutine）
                (VideoPlayerSetupCoroutine(this@VideoResultActivity, player, taskType, watermarkUrl, dynamicHeight, showLoading, null)
                        as suspend CoroutineScope.() -> Unit)(this)
            } catch (throwable: Throwable) {
                // Any Throwable from reading the extra or from the setup call closes the screen
                // rather than leaving a blank player.
                finish()
            }
        }

        LaunchedEffect(Unit) {
            // Keyed on Unit, so the HUD is dismissed once after the first composition and not
            // again on recomposition.
            dismissHud()
        }


        // 系统状态栏单独占一行
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .padding(top = paddingValues.calculateTopPadding())
        ) {

            // 有任务 id 的视频可以续写（VideoContinueActivity 按 task_id 提交）
            val taskId = intent.getStringExtra("task_id")
            // taskId is read once per composition, and both the action label and its click are
            // gated on it, so with no "task_id" extra the action shows nothing and does nothing.
            TitleLayout(
                title = "视频合成完成",
                titleColor = Color.White,
                actions = { if (taskId != null) Text("续写视频", color = Color.White, fontSize = 14.sp) },
                onBack = {
                    finish()
                },
                onActionClick = {
                    if (taskId != null) startActivity(Intent(context, VideoContinueActivity::class.java).putExtra("task_id", taskId))
                })

            // The player area below takes the remaining height through weight(1f), between this
            // spacer and the button row.
            Spacer(modifier = Modifier.height(30.dp))

            // 视频播放区域
            Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {

                // The player is 80% of the screen width, for example 360dp screen gives 288dp.
                val videoWidth = (screenWidth * 0.8).dp

                // aspectRatio takes width divided by height, so the starting 1f makes a 288dp
                // square. When the setup call stores 16/9 (about 1.78), the height becomes about
                // 162dp.
                Box(modifier = Modifier.width(videoWidth).aspectRatio(dynamicHeight.floatValue)) {
                    // A TextureView surface is drawn within the normal view layer, so the 12dp
                    // rounded clip applies to the video itself.
                    PlayerSurface(
                        player = player,
                        modifier = Modifier.width(videoWidth).aspectRatio(dynamicHeight.floatValue).clip(RoundedCornerShape(12.dp)),
                        surfaceType = SURFACE_TYPE_TEXTURE_VIEW
                    )

                    // Shown only once the video has a size, so the label never sits over an empty
                    // surface.
                    if (showLoading.value) {
                        // Aligned to the bottom-end corner of the player box, with the padding
                        // before the border keeping it 5dp in from the edges.
                        Text(
                            text = "内容由AI生成",
                            color = Color(0x99FFFFFF),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            modifier = Modifier
                                .padding(end = 5.dp, bottom = 5.dp)
                                .border(1.dp, Color(0x66FFFFFF), RoundedCornerShape(8.dp))
                                .padding(horizontal = 5.dp)
                                .align(Alignment.BottomEnd)
                        )
                    }
                }
            }

            Row(
                modifier = Modifier.padding(horizontal = 15.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {

                // Horizontal light-blue to white to lavender fill for the home button.
                val bgGradient = listOf(Color(0xFF82CCF8), Color(0xFFFFFFFF), Color(0xFFBEB8FF))

                // MainActivity is started before finish(), so the home screen is in place when
                // this activity closes.
                GradientButton(
                    text = "回到首页",
                    brush = Brush.horizontalGradient(bgGradient),
                    textColor = Color.Black,
                    modifier = Modifier.weight(1f).height(50.dp),
                    onClick = {
                        context.startActivity(Intent(context, MainActivity::class.java))
                        finish()
                    }
                )

                // Fixed 15dp gaps and 76dp icon boxes leave the home button whatever width remains
                // in the row.
                Spacer(modifier = Modifier.width(15.dp))

                // 控制按钮
                Box(
                    modifier = Modifier
                        .width(76.dp)
                        .height(50.dp)
                        .background(Color(0xFF252424), RoundedCornerShape(12.dp))
                        .clickable {
                            // Does nothing if the "video_url" extra was missing (VideoResultAction kind 0).
                            VideoResultAction(this@VideoResultActivity, context, videoUrl, 0).invoke()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Decorative icon with no content description.
                    Image(
                        painter = painterResource(R.drawable.icon_local),
                        contentDescription = null
                    )
                }

                Spacer(modifier = Modifier.width(15.dp))

                // Share button, styled the same as the save box.
                Box(
                    modifier = Modifier
                        .width(76.dp)
                        .height(50.dp)
                        .background(Color(0xFF252424), RoundedCornerShape(12.dp))
                        .clickable {
                            // Reads videoUrl at click time, so it passes an empty string until the
                            // effect has run or when the extra was missing.
                            shareToWechat(context, videoUrl.value)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.icon_wechat),
                        contentDescription = null
                    )
                }
            }

            // Bottom margin under the button row, matching the 30dp space above the player.
            Spacer(modifier = Modifier.height(30.dp))

        }

    }

}

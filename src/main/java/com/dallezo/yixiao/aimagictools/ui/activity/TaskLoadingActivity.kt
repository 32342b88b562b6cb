/*
 * Shows the waiting screen while a generation task runs: a status line, the loading clip and a
 * button that closes the screen. renderContent sets up the task side: it attaches the result
 * observer before it starts TaskLoadingCoroutine. renderBody copies the view model's
 * loadingTextState into local Compose state. PlayerSection owns the clip's player and shuts it
 * down when it leaves composition. When renderContent leaves composition, the activity also
 * finishes, so the screen and its task setup end together.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import android.net.Uri
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.SURFACE_TYPE_TEXTURE_VIEW
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.model.TaskLoadingViewModel
import app.ui.callbacks.TaskEventObserver
import app.ui.callbacks.TaskLoadingCoroutine
import app.ui.lambda.rememberExoPlayer
import widget.GradientButton

/**
 * 生成中页面
 *
 * 播放等待视频，并引导用户稍后在作品里查看
 */
class TaskLoadingActivity : BaseActivity() {
    val viewModel: TaskLoadingViewModel by viewModels()

    /** The waiting video, served by the backend. */
    private val LOADING_VIDEO_URL: String
        get() = (System.getProperty("app.base_url") ?: getString(R.string.base_url)) + "files/loading.mp4"

    /**
     * Runs its effects once each time it enters composition. Because of the dispose hook, any
     * removal of this content finishes the activity, not just a click on the close button.
     */
    @Composable
    override fun renderContent() {
        DisposableEffect(Unit) {
            onDispose {
                finish()
            }
        }
        LaunchedEffect(Unit) {
            // The result observer is attached first and only then is the coroutine started, so the
            // observer is in place from the start of the task. It is bound to the activity
            // lifecycle and is not removed when this effect ends.
            viewModel.result.observe(this@TaskLoadingActivity, TaskEventObserver(this@TaskLoadingActivity, 0))
            TaskLoadingCoroutine(this@TaskLoadingActivity).run()
        }
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        // Starts from the view model's current value, or from the literal when that value is null.
        // LiveData also sends its latest value when the observer below becomes active, so a value
        // that is already set replaces this starting text.
        var loadingText by remember {
            mutableStateOf(viewModel.loadingTextState.value ?: "生成中")
        }
        // This call runs on every recomposition of renderBody, not just once.
        setLoading(false)

        // 跟随 ViewModel 更新生成中文案
        DisposableEffect(Unit) {
            // The observer is bound to the activity lifecycle but also removed on dispose, so
            // re-entering composition does not stack observers.
            val observer = Observer<String> { text -> loadingText = text }
            viewModel.loadingTextState.observe(this@TaskLoadingActivity, observer)
            onDispose {
                viewModel.loadingTextState.removeObserver(observer)
            }
        }


        // Only the top inset is applied here. The bottom is covered by the button's own 50dp
        // bottom padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .padding(top = paddingValues.calculateTopPadding())
        ) {

            /** 生成中 */
            Text(loadingText, modifier = Modifier.align(Alignment.CenterHorizontally), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Normal)
            Spacer(modifier = Modifier.height(20.dp))
            /** 播放器 */
            PlayerSection()

            // The weighted spacer takes the height left after the text, the 20dp gap and the
            // player, which pins the button to the bottom edge.
            Spacer(modifier = Modifier.weight(1f))

            GradientButton(
                modifier = Modifier
                    .padding(start = 15.dp, end = 15.dp, bottom = 50.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                text = "稍后在我的作品里查看",
                brush = Brush.linearGradient(listOf(Color(0xFF82CCF8), Color(0xFFFFFFFF), Color(0xFFBEB8FF))),
                cornerRadius = 12.dp,
                textColor = Color.Black,
                startIcon = painterResource(id = R.drawable.bg_shangzheng),
                onClick = {
                    finish()
                }
            )
        }
    }



    /** 等待视频播放器及提示文案 */
    @Composable fun PlayerSection() {
        // LOADING_VIDEO_URL is a computed getter, so each read builds the address again. It uses
        // the app.base_url system property, or the base_url string resource when that property is
        // unset, followed by files/loading.mp4.
        val exoPlayer = rememberExoPlayer(LOADING_VIDEO_URL)

        val screenHeightDp = LocalConfiguration.current.screenHeightDp
        // Repeat is off, so the clip plays a single time. The listener calls play() each time
        // isLoading switches to true, so playback begins as soon as buffering starts instead of
        // waiting for the ready state.
        LaunchedEffect(Unit) {
            exoPlayer.apply {
                repeatMode = Player.REPEAT_MODE_OFF
                setMediaItem(MediaItem.fromUri(LOADING_VIDEO_URL))
                prepare()
                addListener(object: Player.Listener {
                    override fun onIsLoadingChanged(isLoading: Boolean) {
                        if (isLoading) {
                            play()
                        }
                    }
                })

            }
        }
        // Playback is paused, the items cleared and the player stopped before release(), because
        // the player cannot be used after it is released. A garbage collection is then requested.
        DisposableEffect(Unit) {
            onDispose {
                exoPlayer.apply {
                    pause()
                    setMediaItem(MediaItem.fromUri(Uri.EMPTY))
                    clearMediaItems()
                    stop()
                    release()
                    Runtime.getRuntime().gc()
                }
            }
        }

        Box( Modifier) {
            // Height is 70% of the screen height in dp; for example, 800 × 0.7 = 560dp. A texture
            // view surface is used so that the rounded-corner clip applies to the video.
            PlayerSurface(player = exoPlayer, modifier = Modifier
                .padding(horizontal = 15.dp)
                .fillMaxWidth(1F)
                .height((screenHeightDp * 0.7).dp)
                .clip(
                    RoundedCornerShape(
                        10.dp
                    )
                ),
                surfaceType = SURFACE_TYPE_TEXTURE_VIEW
            )

            // This text is drawn after the surface inside the Box, so it sits centred on top of
            // the video.
            Text("会员专属通道生成中，可能需要一段时间", modifier = Modifier.align(Alignment.Center), color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Normal)
        }

    }

}

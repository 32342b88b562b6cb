/*
 * Shows a full-screen vertical pager of scenes decoded from a JSON list in the launching intent,
 * opening at the requested position. A single player created for the screen is shared by all
 * pages. Whenever the current page changes, that page's video is loaded into it, and only the
 * current page draws a player surface while the other pages show the scene's photo. Each page
 * overlays the title, the classify label and a 生成同款 button that passes the scene list and page
 * index to SceneNavigationAction. An image at the top start closes the activity, and the player is
 * stopped when the body leaves composition.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.SURFACE_TYPE_TEXTURE_VIEW

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.google.gson.Gson
import com.ql.recovery.bean.SceneData

import app.ui.callbacks.SceneNavigationAction
import app.ui.lambda.rememberExoPlayer
import state.MutableSceneList
import widget.GradientButton as Button

/**
 * Full-screen vertical feed of scenes: the previous screen passes the list and start position in,
 * and 生成同款 opens the generator of the scene shown.
 */
@SuppressLint("UnsafeOptInUsageError")
open class VideoDetailActivity : BaseActivity() {

    /**
     * Left empty; the screen's UI is built in renderBody.
     */
    @Composable
    override fun renderContent() {
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        setStatusBarStyle(false, null)
        val context = LocalContext.current

        val sceneList = remember {
            mutableStateListOf<SceneData>()
        }
        // The page count is read through a lambda over a snapshot list, so the pager starts with
        // zero pages and grows once the intent's list is added.
        val pagerState = rememberPagerState(pageCount = { sceneList.size })

        val player = rememberExoPlayer(
            lifecycleOwner = LocalLifecycleOwner.current,
            repeatMode = 1,
            volume = 0.5f
        )

        // Only ever read here, as a gate: while it holds true, the current page shows the video
        // surface instead of the photo.
        val mediaStartState = remember {
            mutableStateOf(true)
        }

        // Keyed on Unit, so the intent is decoded once per composition of the body, not again on
        // recomposition.
        LaunchedEffect(Unit) {
            // Without the extra the list stays empty, the pager has no pages and nothing is loaded
            // into the player.
            val json = intent.getStringExtra("video_list") ?: return@LaunchedEffect
            // A type object for the whole list is passed because a plain List class would lose the
            // SceneData element type to erasure.
            val list: List<SceneData> = Gson().fromJson(json, SceneListType().type)
            sceneList.addAll(list)
            // Scrolling runs after addAll so that the pager already counts the new pages; a
            // missing position starts at page 0.
            pagerState.scrollToPage(intent.getIntExtra("position", 0))
        }

        // Stops the shared player when this body leaves composition, so playback does not go on
        // after the screen is gone.
        DisposableEffect(Unit) {
            onDispose {
                player.stop()
            }
        }

        // Load the video of the page that is currently shown
        LaunchedEffect(pagerState.currentPage) {
            // On the first run the list is still empty while currentPage is 0, so getOrNull
            // returns null and nothing is loaded until the list arrives.
            val scene = sceneList.getOrNull(pagerState.currentPage) ?: return@LaunchedEffect
            // Replaces whatever the previous page had loaded, since one player serves every page.
            player.setMediaItem(MediaItem.fromUri(scene.videoUrl))
            player.prepare()
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF0E0F12))
                .padding(top = paddingValues.calculateTopPadding() + 10.dp)
        ) {
            VerticalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { page ->
                val scene = sceneList[page]
                // The same player goes to every page, but showPlayer is true only for the current
                // one. For example, with page 3 current and pages 2 and 4 composed beside it
                // during a swipe, only page 3 draws the surface and its neighbours show their
                // photos.
                SceneContent(
                    player = player,
                    sceneValue = scene,
                    showPlayer = mediaStartState.value && page == pagerState.currentPage,
                    // 生成同款 opens the generator of the scene's classify (SceneNavigationAction kind 7).
                    onGenerateClick = { SceneNavigationAction(sceneList as MutableSceneList, page, context, this@VideoDetailActivity).invoke() }
                )
            }
            // Drawn after the pager, so it sits above the pages at the Box's top start.
            Image(
                painter = painterResource(2131230889),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 15.dp)
                    .clickable { finish() }
            )
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    @Composable
    fun SceneContent(
        player: ExoPlayer,
        sceneValue: SceneData,
        showPlayer: Boolean,
        onGenerateClick: () -> Unit
    ) {
        val context = LocalContext.current

        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            if (showPlayer) {
                // The video and the photo use the same modifier chain, so switching between them
                // keeps the same centred box sized by sceneValue.ratio. That ratio must be
                // positive, or aspectRatio throws.
                PlayerSurface(
                    player = player,
                    modifier = Modifier
                        .padding(bottom = 50.dp)
                        .fillMaxWidth()
                        .aspectRatio(sceneValue.ratio)
                        .align(Alignment.Center),
                    surfaceType = SURFACE_TYPE_TEXTURE_VIEW
                )
            } else {
                // photoUrl serves as the data and as both cache keys, so the same URL is reused
                // from cache across pages. Hardware bitmaps are turned off for this image.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(sceneValue.photoUrl)
                        .diskCacheKey(sceneValue.photoUrl)
                        .memoryCacheKey(sceneValue.photoUrl)
                        .allowHardware(false)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(bottom = 50.dp)
                        .fillMaxWidth()
                        .aspectRatio(sceneValue.ratio)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Fit
                )
            }
            // Pinned to the bottom over the media: title, classify chip, then the button, with a
            // 50 dp gap below.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
                    .align(Alignment.BottomCenter)
            ) {
                Text(
                    text = sceneValue.title,
                    fontSize = 16.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(5.dp))
                Box(
                    modifier = Modifier
                        .background(
                            color = Color(0x47FFFBFB),
                            shape = RoundedCornerShape(5.dp)
                        )
                        .padding(horizontal = 5.dp)
                ) {
                    Text(
                        text = sceneValue.classify,
                        fontSize = 11.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                // 生成同款
                Button(
                    modifier = Modifier.height(50.dp),
                    text = "生成同款",
                    brush = Brush.horizontalGradient(
                        listOf(
                            Color(0xFF82CCF8),
                            Color(0xFFFFFFFF),
                            Color(0xFFBEB8FF)
                        )
                    ),
                    cornerRadius = 12.dp,
                    textColor = Color.Black,
                    onClick = { onGenerateClick() }
                )
                Spacer(modifier = Modifier.height(50.dp))
            }
        }
    }
}

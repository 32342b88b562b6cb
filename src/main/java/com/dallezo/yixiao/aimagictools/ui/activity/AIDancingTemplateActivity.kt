/*
 * Shows dance templates in a two-column staggered grid over a black background and plays one
 * shared ExoPlayer on a single card once scrolling stops. renderBody draws the background image
 * and title bar, then CreateMainWidget. CreateMainWidget reads the view model's sceneDataList.
 * When scrolling stops, one effect records the first visible index and bumps beatRequest. A second
 * effect then loads that item's videoUrl and sets currentPageIndex. SceneItem shows the player
 * surface only on the card whose index equals currentPageIndex while initFlag is true. Its lower
 * button opens AIDancingActivity with that template serialized to JSON.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.compose.PlayerSurface
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.SceneData
import widget.debounceClickable as debounceClick
import app.ui.lambda.rememberExoPlayer
import titlebar.TopBar as TitleBar
import app.ui.callbacks.DancingTemplateLoader

class AIDancingTemplateActivity : BaseActivity() {
    /**
     * Emits nothing here; the screen's visible UI is built in renderBody.
     */
    @Composable
    override fun renderContent() {
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {

        // Runs on every recomposition of renderBody, not once.
        setStatusBarStyle(true, null)

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
        ) {

            // Placed first in the Box, so it is drawn behind the Column; FillWidth scales it to
            // the screen width.
            Image(
                painter = painterResource(2131230936),
                contentDescription = "",
                contentScale = ContentScale.FillWidth
            )

            Column(
                modifier = Modifier.padding(top = paddingValues.calculateTopPadding())
            ) {
                TitleBar(
                    title = "照片跳舞",
                    titleColor = Color.White,
                    onBack = { finish() }
                )

                CreateMainWidget()
            }

        }

    }

    @Composable
    fun CreateMainWidget() {
        // The viewModels delegate resolves the activity-scoped AIViewModel, so sceneDataList
        // survives recompositions of this function.
        val viewModel: AIViewModel by viewModels()

        val context = LocalContext.current

        val lifecycleOwner = LocalLifecycleOwner.current

        // A single player is shared by every card in the grid; cards never own their own instance.
        val player = rememberExoPlayer(lifecycleOwner = lifecycleOwner)

        // initFlag is true while the current card should show video and false while it is paused
        // or switching.
        var initFlag by remember { mutableStateOf(true) }
        // -1 means no item has been loaded into the player yet.
        var currentPageIndex by remember { mutableIntStateOf(-1) }
        // Starting at -1 keeps the playback effect idle at first, because -1 is outside
        // sceneDataList.indices.
        var lastBeatPageIndex by remember { mutableIntStateOf(-1) }
        var beatRequest by remember { mutableIntStateOf(0) }
        
        val columnScope = rememberLazyStaggeredGridState()
        
        val sceneDataList = viewModel.sceneDataList
        
        // derivedStateOf turns per-frame scroll updates into a boolean that changes only when
        // scrolling starts or stops, so the effect below relaunches just on those flips.
        val reloadTrigger = remember { derivedStateOf { columnScope.isScrollInProgress } }
        
        // Load template list
        LaunchedEffect(Unit) {
            val type = object : TypeToken<List<SceneData>>() {}.type
            // Keyed on Unit, so loading starts once when CreateMainWidget enters composition, not
            // on each recomposition.
            DancingTemplateLoader(this@AIDancingTemplateActivity, viewModels<AIViewModel>()).load()
        }

        // Pick the item to play once scrolling stops
        LaunchedEffect(reloadTrigger.value) {
            // Acts only when scrolling has just stopped and there is at least one template.
            if (!reloadTrigger.value && sceneDataList.isNotEmpty()) {
                // In a two-column grid this is the lowest index still visible. For example, if the
                // row holding items 4 and 5 is partly visible at the top, index is 4.
                val index = columnScope.firstVisibleItemIndex
                // If the same card is still first, the player is left as it is.
                if (index != currentPageIndex) {
                    // Pausing and clearing initFlag switches the old card back to its cover before
                    // the new video is loaded.
                    player.pause()
                    initFlag = false
                    // Bumping beatRequest relaunches the playback effect even when the same index
                    // is written again.
                    lastBeatPageIndex = index
                    beatRequest++
                }
            }
        }

        // Playback control
        LaunchedEffect(lastBeatPageIndex, beatRequest) {
            val index = lastBeatPageIndex
            // The range check skips the initial -1 and any index past a shorter list. Re-reading
            // the scroll state stops a load if scrolling resumed before this effect ran.
            if (index in sceneDataList.indices && !reloadTrigger.value) {
                // currentPageIndex changes only here, so it always names the card whose video is
                // in the player.
                currentPageIndex = index
                // setMediaItem replaces the previous item, and prepare must come before play for
                // the new source.
                player.setMediaItem(MediaItem.fromUri(sceneDataList[index].videoUrl))
                player.prepare()
                player.play()
                initFlag = true
            }
        }

        // Lifecycle
        DisposableEffect(Unit) {
            onDispose {
                // Stops playback when this composable leaves composition, such as when the
                // activity's content is torn down.
                player.stop()
            }
        }

        // Layout
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 15.dp),
            state = columnScope,
            verticalItemSpacing = 15.dp,
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // Because of the && below, at most one card receives true: the one at
            // currentPageIndex, and only while initFlag is set.
            items(sceneDataList.size) { index ->
                val data = sceneDataList[index]
                SceneItem(player, data, initFlag && currentPageIndex == index) {
                    // Taps on any other card do nothing. On the current card, a tap during
                    // playback pauses and shows the cover, and a tap while paused resumes.
                    if (currentPageIndex == index) {
                        if (player.isPlaying) {
                            player.pause()
                            initFlag = false
                        } else {
                            player.play()
                            initFlag = true
                        }
                    }
                }
            }

        }
    }

    @Composable
    fun SceneItem(player: ExoPlayer, data: SceneData, initFlag: Boolean, onClick: () -> Unit) {
        val context = LocalContext.current
        // The request is rebuilt only when photoUrl changes. The URL serves as both the disk and
        // memory cache key, and images are decoded at 400x700.
        val request = remember(data.photoUrl) {
            ImageRequest.Builder(context)
                .data(data.photoUrl)
                .diskCacheKey(data.photoUrl)
                .memoryCacheKey(data.photoUrl)
                .size(400, 700)
                .crossfade(false)
                .build()
        }

        // Runs from transparent at the top to nearly opaque dark at the bottom, so the white
        // labels stay readable over bright covers.
        val loadingColor = remember {
            Brush.verticalGradient(
                listOf(
                    Color(0x00FFFFFF),
                    Color(0xBF050505)
                )
            )
        }

        // aspectRatio is width over height, so a ratio of 0.75 on a 160dp-wide column gives a card
        // about 213dp tall. The clip keeps the video surface and image inside the rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(data.ratio)
                .clip(RoundedCornerShape(10.dp))
                .clickable(onClick = onClick)
        ) {
            if (initFlag) {
                // Composing the surface only on the playing card keeps the shared player attached
                // to one surface at a time.
                PlayerSurface(player = player, modifier = Modifier.fillMaxSize())
            }

            // Drawn after the surface, so the cover lies on top of the video.
            AsyncImage(
                model = request,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // Hide the cover while the video is shown
                        alpha = if (initFlag) 0f else 1f
                    },
                contentScale = ContentScale.Crop
            )

            Box(
                modifier = Modifier
                    .padding(5.dp)
                    .size(26.dp)
                    .background(
                        Color(0xBD151313),
                        RoundedCornerShape(13.dp)
                    )
                    .align(Alignment.TopEnd),
                contentAlignment = Alignment.Center
            ) {
                // The corner icon switches with initFlag, so it tracks the play and pause state.
                Image(
                    painter = painterResource(if (initFlag) 2131231417 else 2131231418),
                    contentDescription = "",
                    contentScale = ContentScale.Fit
                )
            }

            // 底部标签
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(loadingColor)
                    .padding(start = 8.dp, top = 20.dp, end = 8.dp, bottom = 40.dp)
                    .align(Alignment.BottomCenter)
            ) {

                // SpaceBetween puts the category tag at the left edge and the title at the right.
                // The 40dp bottom padding above lifts this row clear of the 30dp button that is
                // also aligned to the bottom.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Box(
                        modifier = Modifier
                            .background(
                                Color(0x99120F0F),
                                RoundedCornerShape(5.dp)
                            )
                            .padding(horizontal = 2.dp)
                    ) {
                        // trim removes surrounding whitespace so the tag background hugs the text.
                        Text(
                            text = data.classify.trim(),
                            fontSize = 11.sp,
                            color = Color.White,
                            fontWeight = FontWeight.Normal,
                        )
                    }
                    // The title is kept to one line and ellipsized, so long titles cannot push the
                    // row taller.
                    Text(
                        text = data.title,
                        fontSize = 11.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        color = Color.White,
                        fontWeight = FontWeight.Normal,
                    )
                }
            }
            // Declared after the label box, so this button is drawn over it at the bottom of the
            // card.
            Box(
                modifier = Modifier
                    .padding(5.dp)
                    .fillMaxWidth()
                    .height(30.dp)
                    .background(
                        Color(0x90CDCDCD),
                        RoundedCornerShape(10.dp)
                    )
                    .align(Alignment.BottomCenter)
                    .debounceClick {
                        // The SceneData goes to the next screen as a one-item JSON list under the
                        // extra key "scene_list", which AIDancingActivity reads.
                        startActivity(
                            Intent(this@AIDancingTemplateActivity, AIDancingActivity::class.java)
                                .putExtra("scene_list", Gson().toJson(listOf(data)))
                        )
                    },
            ) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(2131231392),
                        contentDescription = ""
                    )

                    Spacer(Modifier.width(5.dp))

                    Text(
                        text = "生成同款",
                        fontSize = 13.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Normal
                    )
                }

                // Declared after the Row, so this image is drawn over the icon and label.
                // FillBounds stretches it to the whole button regardless of its own aspect ratio.
                Image(
                    painter = painterResource(2131231503),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )

            }
        }
    }

    companion object {
        // The compiled-form player code (DancingTemplatePlayer and PlayerStateListener2) sets the screen's playing state through this.
        @JvmStatic
        fun setFlag(state: androidx.compose.runtime.MutableState<Boolean>, flag: Boolean) {
            // Writing MutableState.value causes every composable that reads this state to
            // recompose.
            state.value = flag
        }
    }
}

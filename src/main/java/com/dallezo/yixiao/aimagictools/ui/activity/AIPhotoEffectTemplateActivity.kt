/*
 * Shows a two-column staggered grid of photo-effect templates from the activity's AIViewModel,
 * where one shared ExoPlayer previews the video of at most one card at a time. CreateMainWidget
 * loads the list once, then ties playback to scrolling: any scroll pauses and clears the
 * selection, and once scrolling stops the first visible card is selected and its videoUrl played.
 * Tapping a card toggles play and pause on the selected card, or switches the player to that
 * card's video. Each card's generate button starts AIPhotoEffectGenerateActivity with that one
 * template, serialized by Gson under the "scene_list" extra.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import app.ui.callbacks.TemplateLoadTask
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.annotation.OptIn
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.compose.PlayerSurface
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.SceneData
import widget.debounceClickable
import app.ui.lambda.rememberExoPlayer
import titlebar.TopBar as TitleBar
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity as AIPhotoEffectGenerateActivity

class AIPhotoEffectTemplateActivity : BaseActivity() {
    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        setStatusBarStyle(true, null)
        Box(modifier = Modifier.fillMaxSize().background(Color.Black, RectangleShape)) {
            Image(
                painter = painterResource(R.drawable.bg_ai_photo_effect_template),
                contentDescription = "",
                contentScale = ContentScale.FillWidth
            )
            // The scaffold's top padding keeps the title bar and grid below the status bar, while
            // the black box and background art still fill the screen behind it.
            Column(modifier = Modifier.padding(top = paddingValues.calculateTopPadding())) {
                TitleBar(
                    title = "照片特效模板",
                    titleColor = Color.White,
                    onBack = { finish() }
                )
                CreateMainWidget()
            }
        }
    }

    @Composable
    override fun renderContent() {

    }

    @OptIn(UnstableApi::class)
    @Composable
    fun CreateMainWidget() {
        // The viewModels() delegate is scoped to the activity, so each recomposition gets the same
        // AIViewModel and its sceneDataList.
        val aiPhotoEffectGenerateVM: AIViewModel by viewModels()
        val localContext: Context = LocalContext.current
        val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
        // A single player is shared by every card, so selecting a new card replaces its media item
        // rather than creating another player.
        val player: ExoPlayer = rememberExoPlayer(lifecycleOwner = lifecycleOwner, repeatMode = 0, volume = 0f)
        // position is the selected card's index, or -1 for none; selectPhotoSegment says whether
        // that card shows as playing; photoPosition is the index picked when scrolling settles.
        var selectPhotoSegment by remember { mutableStateOf(true) }
        var position by remember { mutableIntStateOf(-1) }
        var photoPosition by remember { mutableIntStateOf(-1) }
        val gridState = rememberLazyStaggeredGridState()
        val dataSource = aiPhotoEffectGenerateVM.sceneDataList
        // derivedStateOf makes readers react only when scrolling starts or stops, not on every
        // scroll frame.
        val isScrollStopped by remember { derivedStateOf { !gridState.isScrollInProgress } }

        // Runs once per composition. It replaces the view model's list when the "scene_list"
        // extra parses to a non-empty list; without the extra, the effect templates of the UI config.
        LaunchedEffect(Unit) {
            TemplateLoadTask(this@AIPhotoEffectTemplateActivity, lazyOf(aiPhotoEffectGenerateVM)).invoke(this)
        }
        // Once scrolling settles, the first visible item becomes the one to preview
        LaunchedEffect(isScrollStopped) {
            if (isScrollStopped) {
                if (dataSource.isNotEmpty()) {
                    // For example, if the grid settles with item 4 first in visibleItemsInfo,
                    // photoPosition becomes 4. With no visible items it becomes -1, which the next
                    // effect ignores.
                    photoPosition = gridState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: -1
                }
            } else {
                // Clearing the selection while scrolling removes the PlayerSurface from the moving
                // card and shows its still image again.
                player.pause()
                selectPhotoSegment = false
                position = -1
            }
        }
        // This reruns when the index changes or scrolling starts or stops. If scrolling settles on
        // the same first item as before, it still reruns, so that card is selected again.
        LaunchedEffect(photoPosition, isScrollStopped) {
            // The range check rejects the -1 sentinel and any index left over after the list
            // shrinks.
            if (isScrollStopped && photoPosition in dataSource.indices) {
                position = photoPosition
                selectPhotoSegment = true
                // setMediaItem replaces whatever was playing, and prepare must run before play can
                // start the new video.
                player.setMediaItem(MediaItem.fromUri(dataSource[photoPosition].videoUrl))
                player.prepare()
                player.play()
            }
        }
        DisposableEffect(Unit) {
            onDispose {
                // Stopping here releases playback when the grid leaves composition, so no muted
                // video keeps running off screen.
                player.stop()
                selectPhotoSegment = false
                position = -1
                photoPosition = -1
            }
        }
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = Modifier.fillMaxSize().padding(horizontal = 15.dp),
            state = gridState,
            verticalItemSpacing = 15.dp,
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            items(dataSource.size) { index ->
                renderPhotoItem(player, dataSource[index], position == index && selectPhotoSegment) {
                    // Tapping the selected card only flips play and pause. Tapping another card,
                    // say index 3 while index 1 plays, sets position to 3 and loads card 3's video
                    // from the start.
                    if (position == index) {
                        selectPhotoSegment = !selectPhotoSegment
                        if (selectPhotoSegment) player.play() else player.pause()
                    } else {
                        position = index
                        selectPhotoSegment = true
                        player.setMediaItem(MediaItem.fromUri(dataSource[index].videoUrl))
                        player.prepare()
                        player.play()
                    }
                }
            }
        }
    }

    @OptIn(UnstableApi::class)
    @Composable
    fun renderPhotoItem(
        player: ExoPlayer,
        sceneData: SceneData,
        isVertical: Boolean,
        onClick: () -> Unit
    ) {
        val localContext = LocalContext.current
        // The request is rebuilt only when photoUrl changes. Using the URL as both cache keys lets
        // cards with the same photo share memory and disk cache entries, and size(400, 700) limits
        // the decoded bitmap.
        val model = remember(sceneData.photoUrl) {
            ImageRequest.Builder(localContext).data(sceneData.photoUrl)
                .diskCacheKey(sceneData.photoUrl)
                .memoryCacheKey(sceneData.photoUrl).size(400, 700).crossfade(false).build()
        }
        val verticalGradient = remember {
            // Color(0xFFFFFF) has no alpha byte, so the gradient runs from fully transparent at
            // the top to a mostly opaque near-black at the bottom, keeping the white text
            // readable.
            Brush.verticalGradient(colors = listOf(Color(0xFFFFFF), Color(0xBF050505)))
        }

        // The card's height is width divided by ratio; a ratio of 0.75 on a 160dp column gives
        // about 213dp. aspectRatio throws if ratio is not positive.
        Box(Modifier.fillMaxWidth().aspectRatio(sceneData.ratio)
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)) {
            // The video surface is drawn first, so the photo, icons and button are layered above
            // it.
            if (isVertical) {
                PlayerSurface(player = player, modifier = Modifier.fillMaxSize())
            }
            // The photo stays composed while the video plays and is only made invisible, so
            // deselecting shows it again without starting a new request.
            AsyncImage(model = model, contentDescription = "",
                modifier = Modifier.fillMaxSize().graphicsLayer { alpha = if (isVertical) 0f else 1f },
                contentScale = ContentScale.Crop
            )
            Box(
                modifier = Modifier.padding(5.dp).size(26.dp)
                    .background(Color(0xBD151313), RoundedCornerShape(13.dp))
                    .align(Alignment.TopEnd),
                contentAlignment = Alignment.Center
            ) {
                // The corner badge uses the same flag as playback, so the selected icon always
                // matches the card that owns the video.
                Image(
                    painter = if (isVertical) painterResource(R.drawable.ic_select_selected) else painterResource(R.drawable.ic_select_none),
                    contentDescription = "",
                    contentScale = ContentScale.Fit
                )
            }
            // A bottom padding of 40dp equals the 30dp generate button plus its 5dp padding above
            // and below, so the label row sits just above the button.
            Box(modifier = Modifier.fillMaxWidth().background(verticalGradient)
                .padding(start = 8.dp, top = 20.dp, end = 8.dp, bottom = 40.dp)
                .align(Alignment.BottomCenter)
            ) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Box(modifier = Modifier.background(Color(0x99120F0F), RoundedCornerShape(5.dp)).padding(horizontal = 2.dp)) {
                        // trim drops surrounding whitespace from classify so the dark tag hugs the
                        // text.
                        Text(text = sceneData.classify.trim(), color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                    }
                    Text(
                        text = sceneData.title, color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis, maxLines = 1
                    )
                }
            }
            Box(modifier = Modifier.padding(5.dp).fillMaxWidth().height(30.dp)
                .background(Color(0x90CDCDCD), RoundedCornerShape(10.dp))
                .align(Alignment.BottomCenter)
                .debounceClickable {
                    val intent = Intent(this@AIPhotoEffectTemplateActivity, AIPhotoEffectGenerateActivity::class.java)
                    // The template is wrapped in a one-element list, so the receiving screen reads
                    // the same list-shaped "scene_list" extra it would get for several templates.
                    intent.putExtra("scene_list", Gson().toJson(listOf(sceneData)))
                    startActivity(intent)
                }
            ) {
                Image(
                    painter = painterResource(R.drawable.bg_ai_photo_generate_template),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon, a 5dp gap and the label are centred together inside the 30dp
                    // button.
                    Image(painter = painterResource(id = R.drawable.icon_generatetemplate_ai), contentDescription = "")
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(text = "生成同款", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }

    companion object {
        // The compiled-form player code (PhotoEffectTemplatePlayJob) sets the screen's playing state through this.
        @JvmStatic
        fun setPlaying(state: androidx.compose.runtime.MutableState<Boolean>, flag: Boolean) {
            // Writing the value notifies every composable that reads this state, so they recompose
            // with the new playing flag.
            state.value = flag
        }
    }
}

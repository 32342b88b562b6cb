/*
 * Builds the home screen: a single row of engine codes acting as category tabs above a two-column
 * staggered grid of scene cards, where the card at the first visible position plays its demo video
 * through one shared ExoPlayer. Loading engines sets the first engine code as the category; each
 * category change stops the player, clears the active index and asks the view model for that
 * category's scenes. Scrolling changes the first visible index, which loads that scene's video and
 * marks its card active. MediaCard draws one scene, showing the player surface only when active
 * and a cached thumbnail otherwise.
 */
package app.home.scene

import android.content.Intent
import androidx.activity.compose.LocalActivity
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.compose.PlayerSurface
import app.ui.lambda.rememberExoPlayer as rememberExoPlayerWithLifecycle
import com.ql.recovery.bean.getRatio
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.activity.MakeGuidesActivity
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.SceneData

object MediaScreens {

    @OptIn(UnstableApi::class)
    @Composable
    fun MainScreen(paddingValues: PaddingValues, viewModel: MainViewModel) {

        // This can be null, in which case a card click starts no activity.
        val context = LocalActivity.current

        // remember with no key keeps this same list object for the whole composition, so the UI
        // only sees updates the view model makes to that object, not a replacement list.
        val engineList = remember { viewModel.abilityEngineList }

        val sceneList = remember { viewModel.sceneList }

        // The empty string means no category yet; the scene-loading effect ignores it.
        var currentClassify by remember { mutableStateOf("") }

        // This one player is given to every card and released in the DisposableEffect below.
        val player = rememberExoPlayerWithLifecycle(null, LocalLifecycleOwner.current, 0, 0f)

        val controlsVisible = remember { mutableStateOf(true) }

        val currentIndex =
            remember {
                // -1 matches no grid index, so every card shows its thumbnail; resetting to it on
                // a category change also forces the play effect to load even when the first
                // visible index is unchanged, e.g. 0 before and after the switch.
                mutableIntStateOf(-1)
            }

        val gridState = rememberLazyStaggeredGridState()

        // 可见条目范围，分类切换时重新计算
        val visibleRange =
            remember(currentClassify) {
                // Yields (first visible index, last visible index or -1 when nothing is laid out),
                // e.g. (4, 9) when items 4 to 9 are on screen; readers react only when the pair
                // changes, not on every scrolled pixel, and a fresh derived state is built for
                // each category.
                derivedStateOf {
                    gridState.firstVisibleItemIndex to
                        (gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1)
                }
            }

        // The Unit key runs this once, when the screen enters composition.
        LaunchedEffect(Unit) {
            viewModel.getEngineList()
        }

        // 过滤数据
        LaunchedEffect(engineList.size) {
            // Keyed on the size, so this reruns only when the number of engines changes.
            if (engineList.isEmpty()) return@LaunchedEffect
            currentClassify = engineList.firstOrNull()?.engine_code ?: ""
        }

        //场景加载
        LaunchedEffect(currentClassify) {
            if (currentClassify.isEmpty()) return@LaunchedEffect
            // The order matters: the old video stops and every card returns to its thumbnail
            // before the new scene list is requested.
            player.stop()
            currentIndex.intValue = -1
            viewModel.getConceptScene(currentClassify)
        }

        // 滚动后播放第一个可见条目
        LaunchedEffect(visibleRange.value, sceneList.getOrNull(visibleRange.value.first)) {
            // The effect also restarts when only the last visible index changes, or when a new
            // category puts another scene at the first visible index. The equality
            // check keeps the same video from reloading on every scroll step.
            val index = visibleRange.value.first
            // The trailing spacer sits at index sceneList.size, so with 6 scenes index 6 is
            // rejected and never treated as a scene.
            if (index < 0 || index >= sceneList.size || index == currentIndex.intValue) return@LaunchedEffect
            currentIndex.intValue = index
            // setMediaItem replaces whatever was loaded, and playWhenReady starts playback once
            // prepare brings the player to the ready state.
            player.setMediaItem(MediaItem.fromUri(sceneList[index].videoDemoUrl))
            player.prepare()
            player.playWhenReady = true
        }


        // 管理播放器状态和监听器
        DisposableEffect(Unit) {
            // Shows the flag while buffering and hides it once ready; other states such as idle or
            // ended leave it unchanged.
            val listener =
                object : Player.Listener {

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_BUFFERING) {
                            controlsVisible.value = true
                        } else if (playbackState == Player.STATE_READY) {
                            controlsVisible.value = false
                        }
                    }
                }
            player.addListener(listener)

            // The player is released only when the screen leaves composition; after release it
            // cannot play again, so the player lives exactly as long as this screen.
            onDispose {
                player.removeListener(listener)
                player.release()
            }
        }


        // --- UI 结构：主内容 ---
        Box(
            Modifier
                .fillMaxSize()
                .background(Color(0xFFF9FAFA)),
        ) {
            // Drawn first in the Box, so the background image sits behind the tabs and the grid.
            Image(
                painter = painterResource(R.drawable.main_bg),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            // 核心内容区域 (分类栏 / 视频网格)
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(top = paddingValues.calculateTopPadding() + 20.dp),
            ) {
                // GridCells.Fixed(1) inside a horizontal grid gives one scrolling row of tabs, 50
                // dp tall.
                LazyHorizontalGrid(
                    rows = GridCells.Fixed(1),
                    modifier =
                        Modifier
                            .height(50.dp)
                            .padding(start = 15.dp),
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                ) {
                    // Tapping a tab sets currentClassify, which triggers the scene-loading effect;
                    // the selected tab is black and the rest gray.
                    items(engineList) { engine ->
                        Text(
                            text = engine.engine_code,
                            modifier = Modifier.clickable { currentClassify = engine.engine_code },
                            color = if (engine.engine_code == currentClassify) Color.Black else Color.Gray,
                        )
                    }
                }

                // Passing gridState here is what lets visibleRange read the scroll position of
                // this grid.
                LazyVerticalStaggeredGrid(
                    columns = StaggeredGridCells.Fixed(2),
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .padding(horizontal = 15.dp),
                    state = gridState,
                    verticalItemSpacing = 15.dp,
                    horizontalArrangement = Arrangement.spacedBy(15.dp),
                ) {
                    itemsIndexed(sceneList) { index, data ->
                        MediaCard(
                            player = player,
                            data = data,
                            isActive = index == currentIndex.intValue,
                        ) {
                            // Clicking clears the flag, then opens MakeGuidesActivity with the
                            // scene under the "selectedItem" extra; putExtra only accepts it
                            // because SceneData is Parcelable or Serializable.
                            setFlag(controlsVisible, false)
                            context?.startActivity(
                                Intent(
                                    context,
                                    MakeGuidesActivity::class.java,
                                ).apply {
                                    putExtra("selectedItem", data)
                                },
                            )
                        }
                    }
                    // Placed after all scenes, which is why the play effect bounds its index by
                    // sceneList.size.
                    item(content = ItemContentLambda.GRID_ITEM)
                }
            }

        }
    }

    private fun setFlag(
        state: MutableState<Boolean>,
        value: Boolean,
    ) {
        state.value = value
    }


    @OptIn(UnstableApi::class)
    @Composable
    fun MediaCard(
        player: ExoPlayer,
        data: SceneData,
        isActive: Boolean,
        onAction: () -> Unit,
    ) {
        val context = LocalContext.current
        val shadowColor = Color(0x3392C8FA)
        Box(Modifier
            .fillMaxWidth()
            .aspectRatio(data.getRatio())
            .clip(RoundedCornerShape(10.dp))
            .clickable {
                onAction.invoke()
            }) {
            // Only the active card attaches the surface, so the shared player never draws into two
            // cards at once.
            if (isActive) PlayerSurface(
                player = player,
                modifier = Modifier.fillMaxSize(),
            ) else AsyncImage(
                model =
                    ImageRequest.Builder(context)
                        .data(data.photoUrl)
                        .diskCacheKey(data.photoUrl)
                        .memoryCacheKey(data.photoUrl)
                        .size(600, Int.MAX_VALUE)
                        .build(),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            Box(
                Modifier
                    .padding(5.dp)
                    .size(26.dp)
                    .background(color = Color(0xBD151313), shape = RoundedCornerShape(13.dp))
                    .align(Alignment.TopEnd),
                contentAlignment = Alignment.Center,
            ) {
                // The badge shows the sound icon on the playing card and the mute icon on the
                // others.
                Image(
                    painter = painterResource(if (isActive) R.drawable.sound else R.drawable.mute),
                    contentDescription = "",
                    modifier = Modifier.clickable {
                    },
                    contentScale = ContentScale.Fit,
                )
            }
            // --- 2. 底部渐变遮罩层 ---
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.verticalGradient(
                                colors =
                                    listOf(
                                        Color(0x00FFFFFF),
                                        Color(0xBF050505),
                                    ),
                            ),
                        )
                        .padding(start = 8.dp, top = 20.dp, end = 8.dp, bottom = 40.dp)
                        .align(Alignment.BottomCenter),
            ) {
                // The category tag comes first, then the title, which is left out entirely when
                // null.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Box(
                        modifier =
                            Modifier
                                .background(
                                    color = Color(0x99120F0F),
                                    shape = RoundedCornerShape(5.dp),
                                )
                                .padding(horizontal = 2.dp),
                    ) {
                        // trim drops surrounding whitespace so the tag's padded background hugs
                        // the text.
                        Text(
                            text = data.classify.trim(),
                            color = Color.White,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }

                    data.title?.let {
                        Text(
                            text = it,
                            color = Color.White,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }

            // The bottom button bar overlaps the gradient, since both align to BottomCenter and
            // this one is declared later.
            Box(
                Modifier
                    .padding(5.dp)
                    .fillMaxWidth()
                    .height(30.dp)
                    .background(
                        color = Color(0x90CDCDCD),
                        shape = RoundedCornerShape(10.dp),
                    )
                    .shadow(
                        elevation = 3.dp,
                        shape = RoundedCornerShape(10.dp),
                        clip = true,
                        ambientColor = shadowColor,
                        spotColor = shadowColor,
                    )
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        layout(placeable.width, placeable.height) {
                            placeable.place(0, 0)
                        }
                    }
                    .align(Alignment.BottomCenter),
            ) {
                Box(Modifier.fillMaxSize()) {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(R.drawable.vedio_make_same),
                            contentDescription = "",
                        )
                        Spacer(Modifier.width(5.dp))
                        Text(
                            "生成同款",
                            color = Color.White,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    // Declared after the Row in the same Box, so this cover image is painted on
                    // top of the icon and label, stretched to the full bar by FillBounds.
                    Image(
                        painter = painterResource(R.drawable.make_same_cover),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds,
                    )
                }
            }
        }
    }
}

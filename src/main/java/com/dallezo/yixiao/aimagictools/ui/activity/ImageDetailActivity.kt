/*
 * Reads a JSON list of scenes from the launching intent, decodes it with Gson and shows one
 * full-screen scene per page in a vertical pager. renderBody owns the scene list and the pager
 * state. The pager's page count is read from that list, so it is zero until a LaunchedEffect adds
 * the decoded scenes and then scrolls to the requested page. showSceneDetail draws each page: the
 * image, a classification tag, the title, a one-line prompt with an expand link that opens
 * SceneDetailSheet, and a button that passes the scene to AIImageActivity.activityStart.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.SceneDetailSheet
import widget.GradientButton
import widget.debounceClickable as singleClick
import com.google.gson.Gson
import com.ql.recovery.bean.SceneData

/**
 * Shows scenes as a vertical pager. The list arrives as JSON in the "image_list" extra, and paging
 * starts at the "position" extra.
 */
class ImageDetailActivity : BaseActivity() {

    /**
     * Composes one pager page for sceneData; showSheet is held by remember inside this page, so
     * each page keeps its own flag, which starts false.
     */
    @Composable
    fun showSceneDetail(sceneData: SceneData) {

        var showSheet by remember { mutableStateOf(false) }

        // onDismiss clears the flag, so on the next recomposition the sheet leaves composition.
        if (showSheet) {
            SceneDetailSheet(
                sceneData = sceneData,
                onDismiss = { showSheet = false }
            )
        }

        // The image takes weight(1f), so it fills whatever height the text block below leaves;
        // with Crop it covers that whole area and trims the edges that overflow.
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {

            // 场景图片
            AsyncImage(
                model = sceneData.photoUrl,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentScale = ContentScale.Crop
            )

            // 内容区域
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
            ) {

                Spacer(modifier = Modifier.height(10.dp))

                // 分类标签
                Box(
                    modifier = Modifier
                        .background(Color(0x47FFFBFB), RoundedCornerShape(5.dp))
                        .padding(horizontal = 5.dp)
                ) {
                    // The classify text sits in a rounded tag whose background is a translucent
                    // white (alpha 0x47).
                    Text(
                        text = sceneData.classify,
                        color = Color.White,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium
                    )
                }

                Spacer(modifier = Modifier.height(5.dp))

                // 标题
                Text(
                    text = sceneData.title,
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )

                Spacer(modifier = Modifier.height(5.dp))

                // 描述 + 展开
                Row {
                    // Weighted children are measured after unweighted ones, so the "展开" label gets
                    // its full width first and the prompt takes the rest, cut to one line with an
                    // ellipsis.
                    Text(
                        text = sceneData.prompt,
                        modifier = Modifier.weight(1f),
                        color = Color(0xFF999999),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    Spacer(modifier = Modifier.width(5.dp))

                    // The debounced click sets showSheet, which recomposes this page and opens the
                    // sheet with the full scene.
                    Text(
                        text = "展开",
                        modifier = Modifier
                            .singleClick { showSheet = true },
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                }

                Spacer(modifier = Modifier.height(20.dp))

                // The click lambda passes this page's scene, with the activity as context, to
                // AIImageActivity.activityStart.
                GradientButton(
                    Modifier.height(50.dp),
                    "生成同款",
                    Brush.horizontalGradient(
                        listOf(
                            Color(0xFF82CCF8),
                            Color(0xFFFFFFFF),
                            Color(0xFFBEB8FF)
                        )
                    ),
                    12.dp,
                    Color.Black
                ) {
                    //跳转到生成页面
                    AIImageActivity.activityStart(this@ImageDetailActivity, sceneData)
                }

                Spacer(modifier = Modifier.height(50.dp))
            }
        }
    }

    @Composable
    override fun renderContent() {

    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        setStatusBarStyle(
            false,
            null
        )

        // The list is snapshot state, so addAll recomposes the pager and its page-count lambda
        // sees the new size.
        val sceneList = remember { mutableStateListOf<SceneData>() }
        // The page count is read lazily from sceneList.size, so the pager has no pages until the
        // effect fills the list.
        val pagerState = rememberPagerState { sceneList.size }

        // Keyed on Unit, so the decode runs once while renderBody stays in composition. If
        // "image_list" is missing, is empty or decodes to null, the list stays empty and no page
        // is drawn.
        LaunchedEffect(Unit) {
            val json = intent.getStringExtra("image_list")
            if (!json.isNullOrEmpty()) {
                // Gson needs the generic List<SceneData> type from the TypeToken subclass; a plain
                // List class would not tell Gson what the element type is.
                val type = SceneListType().type
                val scenes: List<SceneData>? = Gson().fromJson(json, type)
                if (scenes != null) {
                    sceneList.addAll(scenes)
                    // Scrolling comes after addAll so the target page exists; "position" defaults
                    // to 0. For example, five scenes and position 3 show the fourth scene.
                    pagerState.scrollToPage(intent.getIntExtra("position", 0))
                }
            }
        }

        // The top padding is the system-bar inset plus 10dp. The back image comes after the pager
        // in this Box, so it is drawn on top of the pages, and tapping it finishes the activity.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF0E1212))
                .padding(top = paddingValues.calculateTopPadding() + 10.dp)
        ) {
            // page runs from 0 to sceneList.size - 1, so indexing the list here stays in range.
            VerticalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { page ->
                showSceneDetail(sceneList[page])
            }

            // 返回按钮
            Image(
                painter = painterResource(id = 2131230889),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 15.dp)
                    .clickable { finish() }
            )
        }
    }
}

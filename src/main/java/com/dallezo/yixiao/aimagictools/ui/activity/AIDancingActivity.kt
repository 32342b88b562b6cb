/*
 * Builds a photo-dance screen where the user picks a photo, chooses a dance template or uploads a
 * video, and starts generation. renderBody owns three pieces of state: the photo Uri, a title
 * string and the chosen SceneData. ImagePickerArea and CreateHotCases report changes upward
 * through callbacks. GenerateSection reads those values on each recomposition. It then either
 * opens the login dialog or passes them to VideoGenerator.start. Templates come from a JSON intent
 * extra or from AIViewModel.loadScenes, and one is always preselected once the list is non-empty.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateLoginDialog
import com.dallezo.yixiao.aimagictools.ui.dialog.VideoComparisonDialog
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.SceneData
import widget.GradientButton
import components.VideoGenerator
import titlebar.TopBar as TitleBar
import components.GenerateTip as GenerateTips
import app.ui.ComposeHelper
import app.ui.SceneItem
import app.model.AIMode
import components.IconTitle
import components.UploadImageBox as ImagePicker
import widget.UploadButton
import widget.debounceClickable
import session.UserSession

class AIDancingActivity : BaseActivity() {

    @Composable
    override fun renderContent() {
    }

    /**
     * The Box stacks its children in order: the background image, the scrolling input column on
     * top of it, and the generate section pinned over the bottom edge.
     */
    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        DisposableEffect(Unit) {
            onDispose { }
        }
        // Uri.EMPTY means no photo has been picked yet, and SceneData() is the empty scene. Both
        // are passed unchanged to GenerateSection until a callback replaces them.
        val content = remember { mutableStateOf(Uri.EMPTY) }
        val title = remember { mutableStateOf("") }
        val data = remember { mutableStateOf(SceneData()) }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.DarkGray)
        ) {
            Image(
                painter = painterResource(2131230936),
                contentDescription = "",
                contentScale = ContentScale.FillWidth
            )
            // Only the top inset is applied, so the title bar clears the status area while the
            // background image still starts at the very top.
            Column(
                modifier = Modifier.padding(top = paddingValues.calculateTopPadding())
            ) {
                TitleBar(
                    title = "照片跳舞",
                    titleColor = Color.White,
                    onBack = { finish() }
                )
                // 输入卡片区域
                ImagePickerArea(
                    onImageChanged = { content.value = it },
                    onSceneSelected = { sceneTitle, scene ->
                        title.value = sceneTitle
                        data.value = scene
                    }
                )
            }
            // This is declared after the Column, so it draws above the scrolling content and stays
            // fixed at the bottom while the list scrolls underneath.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                GenerateSection(
                    uri = content.value,
                    title = title.value,
                    data = data.value
                )
            }
        }
    }

    /**
     * Shows the horizontal template row and the video-upload button, and reports every selection
     * upward as a title and scene pair. A tap on a row item only opens the comparison dialog; the
     * selection reaches the parent when the dialog is confirmed.
     */
    @Composable
    fun CreateHotCases(onSceneSelected: (String, SceneData) -> Unit) {
        // viewModels() resolves the activity-scoped AIViewModel, so every recomposition reaches
        // the same instance and the same sceneDataList.
        val viewModel: AIViewModel by viewModels()
        val screenWidth = LocalConfiguration.current.screenWidthDp
        val listState = rememberLazyListState()
        // Holds the template last tapped or preselected. Null means nothing is chosen yet, which
        // the preselect effect below relies on.
        val content = remember { mutableStateOf<SceneData?>(null) }
        val videoTitle = remember { mutableStateOf("") }
        val showVideoDialog = remember { mutableStateOf(false) }
        // A picked video replaces the scene: it goes up as the photo does, its URL becomes the title
        // and an empty SceneData is sent, so generation gets the upload instead of a template.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                uploadImage(this@AIDancingActivity, 0, uri) { url ->
                    videoTitle.value = url
                    onSceneSelected(videoTitle.value, SceneData())
                }
            }
        }
        // This list is mutated in place (addAll) and shared with the view model, so templates
        // loaded earlier in the activity are reused rather than fetched again.
        val scenes = viewModel.sceneDataList

        // 加载创作案例
        LaunchedEffect(Unit) {
            if (scenes.isEmpty()) {
                val type = object : TypeToken<List<SceneData>>() {}.type
                // The dances the caller hands on (scene_list, the chosen one at scene_position, as
                // AIDancingSceneLoader reads them); without them, the dances of the UI config.
                val json = intent.getStringExtra("scene_list")
                if (json == null) {
                    viewModel.loadScenes(AIMode.PhotoDance)
                } else {
                    val list: List<SceneData>? = Gson().fromJson(json, type)
                    if (!list.isNullOrEmpty()) {
                        scenes.addAll(list)
                        // A missing scene_position falls back to 0. For example, with five
                        // templates and position 2, list[2] is selected and its template string
                        // becomes the title.
                        val chosen = list[intent.getIntExtra("scene_position", 0)]
                        content.value = chosen
                        onSceneSelected(chosen.template, chosen)
                    }
                }
            }
            // Puts the row back at its first item once loading has been started or skipped.
            listState.scrollToItem(0)
        }
        // 案例加载后默认选中第一个
        LaunchedEffect(scenes.size) {
            if (scenes.isNotEmpty() && content.value == null) {
                val first = scenes.first()
                content.value = first
                // videoTitle is still empty here unless a video was uploaded first, so the default
                // selection carries an empty title rather than the template string.
                onSceneSelected(videoTitle.value, first)
            }
        }

        // 创作案例弹窗
        if (showVideoDialog.value) {
            // The dialog needs a scene. When content is null, nothing is shown even if the flag is
            // set.
            content.value?.let { scene ->
                VideoComparisonDialog(
                    scene,
                    {
                        showVideoDialog.value = false
                        // The confirm action closes the dialog and sends the scene with
                        // videoTitle. After an upload, that pairs the uploaded video URL with the
                        // template just viewed.
                        onSceneSelected(videoTitle.value, scene)
                    },
                    { showVideoDialog.value = false }
                )
            }
        }
        Column(
            Modifier
                .fillMaxWidth()
                .padding(start = 15.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconTitle(
                    iconRes = 2131231077,
                    title = "跳舞模版",
                    textStyle = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.W600)
                )
                Text(
                    text = " | 点击下方素材，查看模版详情",
                    modifier = Modifier.weight(1f),
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )
                // Opens the system picker limited to video MIME types; the result is handled by
                // the launcher declared above.
                UploadButton(
                    Modifier.debounceClickable { launcher.launch("video/*") },
                    Icons.Default.Add,
                    TextStyle(color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.W600),
                    16
                )
            }
            LazyRow(
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Each item is laid out from screenWidth. A tap records the item as content and
                // opens the dialog without notifying the parent yet.
                items(scenes) { scene ->
                    ComposeHelper.SceneItem(scene, screenWidth) {
                        content.value = scene
                        showVideoDialog.value = true
                    }
                }
            }
        }
    }

    /**
     * Puts the upload card and the template section into one vertical list so both scroll together
     * above the pinned generate button.
     */
    @Composable
    fun ImagePickerArea(
        onImageChanged: (Uri) -> Unit,
        onSceneSelected: (String, SceneData) -> Unit
    ) {
        // A local copy lets the card redraw with the new image. The same Uri is forwarded so
        // renderBody's state stays in step.
        val imageUri = remember { mutableStateOf(Uri.EMPTY) }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                ImageUploadCard(imageUri.value) {
                    imageUri.value = it
                    onImageChanged(it)
                }
            }
            item {
                CreateHotCases(onSceneSelected)
            }
        }
    }

    @Composable
    fun GenerateSection(
        uri: Uri,
        title: String,
        data: SceneData
    ) {
        // Reads the login state each time this recomposes and maps it to 1 or 0.
        val context = LocalContext.current
        // 未登录时点击生成会弹出登录框
        val islogin = if (UserSession.isLoggedIn) 1 else 0
        val showDialog = remember { mutableStateOf(false) }
        if (showDialog.value) {
            // 创建登录弹窗实例
            CreateLoginDialog(this, "video_gen") { showDialog.value = false }
        }
        // When a recomposition finds the user logged in, an open login dialog is closed without
        // waiting for its own dismiss callback.
        LaunchedEffect(islogin) {
            if (islogin != 0) {
                showDialog.value = false
            }
        }

        // Three ARGB stops are converted to Color and spread from top to bottom in this order by
        // verticalGradient.
        val gradientColors = longArrayOf(
            0xFF82CCF8,
            0xFFFFFFFF,
            0xFFBEB8FF
        )
        val brush = Brush.verticalGradient(colors = gradientColors.map { Color(it) }.toList())
        // 输入区域
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Spacer(Modifier.height(10.dp))

            // 创作按钮
            GradientButton(
                Modifier
                    .height(50.dp)
                    .padding(horizontal = 15.dp),
                "开始生成",
                brush,
                12.dp,
                Color.DarkGray,
                onClick = {
                    if (islogin == 0) {
                        showDialog.value = true
                    } else {
                        // Passes through whatever the screen holds at click time, which can still
                        // be Uri.EMPTY, an empty title or an empty SceneData if nothing was
                        // chosen.
                        VideoGenerator.start(this@AIDancingActivity, context, uri, title, data)
                    }
                }
            )

            GenerateTips(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp)
            )
            Spacer(Modifier.height(10.dp))
        }
    }

    /**
     * Draws a fixed 360 dp card holding the image picker and the format note, and forwards a
     * picked image to onImageChanged.
     */
    @Composable
    fun ImageUploadCard(imageUri: Uri, onImageChanged: (Uri) -> Unit) {
        // background and border are applied before clip, so the clip only affects the children. It
        // keeps the full-size image inside the 12 dp rounded corners.
        Box(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .fillMaxWidth()
                .height(360.dp)
                .background(Color(0xFF1D1D1D), RoundedCornerShape(12.dp))
                .border(0.5.dp, Color(0xFF433D4D), RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(2131231158),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The picker is sized at 240 dp and shows the current imageUri. Each new selection
                // goes straight to the callback.
                ImagePicker(imageUri, 240.dp, onImageSelected = { onImageChanged(it) })
                Spacer(Modifier.height(10.dp))
                Text(
                    text = "支持格式：JPG，JPEG，PNG，每个文件最大10MB",
                    color = Color(0xFF999999),
                    fontSize = 11.sp
                )
            }
        }
    }
}

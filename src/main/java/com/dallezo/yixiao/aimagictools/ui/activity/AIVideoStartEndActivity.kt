/*
 * Builds a Compose screen where the user fills a first-frame and a last-frame image slot, either
 * one by one or both at once from a hot case, then picks duration and resolution, writes a prompt
 * and starts a generation task. Data moves upward through callbacks: each section keeps its own
 * remembered state and reports changes to MediaSection, which forwards them to renderBody, whose
 * state feeds GenerateSection. Generating requires a logged-in user and two slots that are not
 * Uri.EMPTY; the picked images go through uploadPicked, and the resulting URLs go to
 * startTaskActivity, which packs everything into an Intent for TaskLoadingActivity.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import titlebar.TopBar as TitleBar
import widget.GradientButton
import components.GenerateTip
import widget.HotCaseItem
import components.IconTitle
import components.ImageSelector
import components.PromptExampleList
import components.PromptTextField
import components.IconTitle as SectionTitle
import modes.AITaskType
import session.UserSession
import app.upload.uploadPicked

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateLoginDialog
import com.dallezo.yixiao.aimagictools.ui.dialog.PhotoToVideoSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.VideoDPISheet
import com.dallezo.yixiao.aimagictools.ui.dialog.VideoDurationSheet
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.SceneData

import java.util.ArrayList

/**
 * The visible screen is drawn by renderBody; renderContent is left empty.
 */
class AIVideoStartEndActivity : BaseActivity() {

    /**
     * Lists hot cases from the view model in a horizontal row; a tap stores the scene and opens a
     * preview sheet, and confirming that sheet passes the scene to onSelectScene.
     */
    @Composable
    fun HotCasesSection(onSelectScene: (SceneData) -> Unit) {
        // The viewModels() delegate is scoped to the activity, so this section and MediaSection
        // get the same AIViewModel instance.
        val viewModel: AIViewModel by viewModels()
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        // The chosen scene and the sheet flag are kept apart; the sheet renders only when the flag
        // is true and a scene has been stored.
        val sceneDataState = remember { mutableStateOf<SceneData?>(null) }
        val showSheetState = remember { mutableStateOf(false) }
        val listState = rememberLazyListState()

        // Keyed on Unit, so the load runs once each time this item enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            // The anonymous TypeToken subclass keeps the generic List<SceneData> type, which
            // erasure would otherwise drop, so loadHotCases receives the full element type.
            val type = object : TypeToken<List<SceneData>>() {}.type
            viewModel.loadHotCases(this@AIVideoStartEndActivity, type)
        }

        if (showSheetState.value) {
            val sceneData = sceneDataState.value
            if (sceneData != null) {
                // The second lambda only closes the sheet; the third closes it first and then
                // hands the same scene to the caller.
                PhotoToVideoSheet(
                    sceneData,
                    { showSheetState.value = false },
                    {
                        showSheetState.value = false
                        onSelectScene(sceneData)
                    })
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp)
        ) {
            IconTitle(
                iconRes = R.drawable.icon_hot,
                title = "热门案例",
                textStyle = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            )
            Text(text = "点击下方素材，查看创意描述示例", color = Color(0xFF999999), fontSize = 12.sp)
            Spacer(modifier = Modifier.height(10.dp))

            LazyRow(
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Each tap sets the scene before raising the flag, so the sheet sees the tapped
                // scene on the next composition.
                items(viewModel.hotCases) { sceneData ->
                    HotCaseItem(sceneData, screenWidthDp) {
                        sceneDataState.value = sceneData
                        showSheetState.value = true
                    }
                }
            }
        }
    }

    /**
     * Holds duration (starting at 5) and resolution (starting at "720P") and shows them as two
     * tappable labels that open their sheets.
     */
    @Composable
    fun VideoSettingsSection(onSettingsChanged: (Int, String) -> Unit) {
        val context = LocalContext.current
        val videoSeconds = remember { mutableIntStateOf(5) }
        val videoResolution = remember { mutableStateOf("720P") }
        val showSheetState = remember { mutableStateOf(false) }
        val showSheetResolutionState = remember { mutableStateOf(false) }
        // The label list is built once from the starting values and is not derived from state
        // afterwards, so each sheet callback rewrites both entries by hand; picking 10 seconds,
        // for example, sets entry 0 to the 10-second label and rewrites entry 1 from the current
        // resolution.
        val settingsItems = remember {
            mutableStateListOf(
                "视频时长：${videoSeconds.intValue}秒",
                "分辨率：${videoResolution.value}"
            )
        }

        // This also runs on first composition, so the parent receives this section's starting
        // values (5 seconds, "720P") before any sheet is used.
        LaunchedEffect(videoSeconds.intValue, videoResolution.value) {
            onSettingsChanged(videoSeconds.intValue, videoResolution.value)
        }

        Column(modifier = Modifier.padding(start = 15.dp)) {
            SectionTitle(
                iconRes = 2131230876,
                title = "视频设置",
                textStyle = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(10.dp))

            // A single fixed row 42dp high lays the two labels out side by side, 20dp apart.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(1),
                modifier = Modifier.height(42.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                itemsIndexed(settingsItems) { index, item ->
                    Text(
                        text = item,
                        modifier = Modifier.clickable {
                            // first item opens the duration sheet, second the resolution sheet
                            if (index == 0) {
                                showSheetState.value = true
                            } else {
                                showSheetResolutionState.value = true
                            }
                        },
                        color = Color.White,
                        fontSize = 12.sp
                    )
                }
            }
        }

        if (showSheetState.value) {
            VideoDurationSheet(videoSeconds.intValue, 5, 10, { seconds ->
                videoSeconds.intValue = seconds
                showSheetState.value = false
                settingsItems[0] = "视频时长：${seconds}秒"
                settingsItems[1] = "分辨率：${videoResolution.value}"
                Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show()
            }, {
                showSheetState.value = false
            })
        }

        if (showSheetResolutionState.value) {
            VideoDPISheet(videoResolution.value, false, { resolution ->
                videoResolution.value = resolution
                showSheetResolutionState.value = false
                settingsItems[0] = "视频时长：${videoSeconds.intValue}秒"
                settingsItems[1] = "分辨率：${resolution}"
                Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show()
            }, {
                showSheetResolutionState.value = false
            })
        }
    }

    /**
     * Keeps a local copy of the prompt for the text field and example list and mirrors every edit
     * to onPromptChanged.
     */
    @Composable
    fun PromptSection(viewModel: AIViewModel, prompt: String, onPromptChanged: (String) -> Unit) {
        // The examples reference is read once and kept across recompositions.
        val promptExamples = remember { viewModel.promptExamples }
        // Keyed on prompt: when the parent passes a different value the local state resets to it;
        // when the parent echoes the text just typed, the key is unchanged and the state is kept.
        val promptState = remember(prompt) { mutableStateOf(prompt) }

        // The key is a constant enum value, so this acts like a Unit key and loads examples once
        // per entry into composition.
        LaunchedEffect(AITaskType.ImageToVideoSingle) {
            viewModel.loadPromptExamples()
        }

        Column(modifier = Modifier.padding(horizontal = 15.dp)) {
            SectionTitle(
                iconRes = R.drawable.icon_position,
                title = "提示词描述",
                textStyle = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            )
            Text(text = "请根据您想要生成的画面和动作进行描述", color = Color(0xFF999999), fontSize = 11.sp)
            Spacer(modifier = Modifier.height(10.dp))

            // Typing updates the local state first, so the field shows the text at once, then
            // reports it upward; maxLength is passed as 1000.
            PromptTextField(
                value = promptState.value,
                textStyle = TextStyle(color = Color.White, fontSize = 12.sp, lineHeight = 20.sp),
                placeholder = "例如：一只蓬松的橙色猫在有迪斯科灯光的彩色房间里精力充沛地跳舞",
                maxLength = 1000,
                onValueChange = {
                    promptState.value = it
                    onPromptChanged(it)
                }
            )

            Spacer(modifier = Modifier.height(15.dp))
            // Choosing an example replaces the prompt by the same two steps as typing.
            PromptExampleList(promptExamples) {
                promptState.value = it
                onPromptChanged(it)
            }
        }
    }

    /**
     * Packs the task inputs into extras for TaskLoadingActivity; task_type and func_type are fixed
     * strings for this start-and-end-frame mode.
     */
    fun startTaskActivity(
        videoSeconds: Int,
        prompt: String,
        videoResolution: String,
        imagesList: ArrayList<String>
    ) {
        val intent = Intent(this, TaskLoadingActivity::class.java)
        intent.putExtra("prompt", prompt)
        // toTypedArray turns the list into Array<String>, so the extra is stored as a string array
        // and must be read back as one.
        intent.putExtra("image_list", imagesList.toTypedArray())
        intent.putExtra("video_duration", videoSeconds)
        intent.putExtra("video_resolution", videoResolution)
        intent.putExtra("task_type", "ImageToVideoStartEnd")
        intent.putExtra("func_type", "startEndToVideo")
        startActivity(intent)
    }

    /**
     * Shows the generate button and tip; the click checks login, then image slots, then uploads
     * and starts the task.
     */
    @Composable
    fun GenerateSection(
        imagesList: SnapshotStateList<Uri>,
        prompt: String,
        videoSeconds: Int,
        videoResolution: String
    ) {
        val context = LocalContext.current
        // Read from UserSession at composition time: 1 when logged in, 0 otherwise.
        val loginState = if (UserSession.isLoggedIn) 1 else 0
        val loginDialog = remember { mutableStateOf(false) }

        if (loginDialog.value) {
            // The activity itself is passed as the dialog host; the lambda only clears the flag.
            CreateLoginDialog(this, "video_gen", { loginDialog.value = false })
        }

        // If this section recomposes after a login, the new key runs the effect and closes a
        // still-open login dialog.
        LaunchedEffect(loginState) {
            if (loginState != 0) {
                loginDialog.value = false
            }
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.height(10.dp))
            GradientButton(
                Modifier
                    .height(50.dp)
                    .padding(horizontal = 15.dp),
                "开始生成",
                Brush.horizontalGradient(
                    listOf(
                        Color(0xFF82CCF8),
                        Color(0xFFFFFFFF),
                        Color(0xFFBEB8FF)
                    )
                ),
                12.dp,
                Color.Black,
                onClick = {
                    if (loginState == 0) {
                        // Login is checked before images, so a logged-out user sees the dialog
                        // even with both slots empty.
                        loginDialog.value = true
                    } else if (imagesList.any { it == Uri.EMPTY }) {
                        // For example, with only the first frame picked the list is [uri,
                        // Uri.EMPTY], any returns true, and only this message appears.
                        Toast.makeText(context, "请选择图片或者视频", Toast.LENGTH_SHORT).show()
                    } else {
                        // 本地图片先上传，拿到地址后开始任务
                        uploadPicked(context, imagesList) { urls ->
                            startTaskActivity(videoSeconds, prompt, videoResolution, urls)
                        }
                    }
                })

            GenerateTip(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp)
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }

    /**
     * Scrolling column of pickers, hot cases, settings and prompt; it keeps its own copies of
     * these values and pushes each change to its callbacks.
     */
    @Composable
    private fun MediaSection(
        onImagesChanged: (List<Uri>) -> Unit,
        onPromptChanged: (String) -> Unit,
        onSettingsChanged: (Int, String) -> Unit
    ) {
        val viewModel: AIViewModel by viewModels()
        val videoSeconds = remember { mutableIntStateOf(5) }
        val videoResolution = remember { mutableStateOf("720P") }
        // Slot 0 is the first frame and slot 1 the last; Uri.EMPTY marks a slot not yet picked.
        val selectedImages = remember { mutableStateListOf(Uri.EMPTY, Uri.EMPTY) }
        val promptState = remember { mutableStateOf("") }

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                ImagePicker(selectedImages[0], "首帧图片") { uri ->
                    selectedImages[0] = uri
                    // toList hands the parent a copy, so the parent's list and this state list
                    // stay separate objects.
                    onImagesChanged(selectedImages.toList())
                }
            }
            item {
                Spacer(modifier = Modifier.height(10.dp))
                ImagePicker(selectedImages[1], "尾帧图片") { uri ->
                    selectedImages[1] = uri
                    onImagesChanged(selectedImages.toList())
                }
            }
            item {
                Spacer(modifier = Modifier.height(10.dp))
                HotCasesSection { sceneData ->
                    selectedImages[0] = Uri.parse(sceneData.photoUrlList.getOrNull(0) ?: "")
                    selectedImages[1] = Uri.parse(sceneData.photoUrlList.getOrNull(1) ?: "")
                    onImagesChanged(selectedImages.toList())
                }
            }
            item {
                Spacer(modifier = Modifier.height(10.dp))
                VideoSettingsSection { seconds, resolution ->
                    videoSeconds.intValue = seconds
                    videoResolution.value = resolution
                    onSettingsChanged(seconds, resolution)
                }
            }
            item {
                Spacer(modifier = Modifier.height(10.dp))
                // Passing promptState.value back in makes PromptSection's remember(prompt) key
                // follow this copy.
                PromptSection(viewModel, promptState.value) {
                    promptState.value = it
                    onPromptChanged(it)
                }
            }
        }
    }

    /**
     * A 136dp rounded card with a cropped background image and the ImageSelector centred on top;
     * image is passed through untyped.
     */
    @Composable
    fun ImagePicker(image: Any?, label: String?, onImageChanged: (Uri) -> Unit) {
        val shape = RoundedCornerShape(12.dp)
        Box(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .fillMaxWidth()
                .height(136.dp)
                .background(Color(0xFF1D1D1D), shape)
                .border(0.5.dp, Color(0xFF433D4D), shape)
                .clip(shape),
            contentAlignment = Alignment.Center
        ) {
            // Drawn first inside the Box, so the selector paints over it.
            Image(
                painter = painterResource(R.drawable.add_file_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            ImageSelector(image, 110.dp, label) {
                onImageChanged(it)
            }
        }
    }

    @Composable
    override fun renderContent() {
    }

    /**
     * Owns the state GenerateSection uses and fills it from MediaSection's callbacks.
     */
    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        DisposableEffect(Unit) {
            onDispose { }
        }

        val view = LocalView.current
        val interactionSource = remember { MutableInteractionSource() }
        val selectedImages = remember { mutableStateListOf(Uri.EMPTY, Uri.EMPTY) }
        val promptState = remember { mutableStateOf("") }
        val videoSeconds = remember { mutableIntStateOf(5) }
        val videoResolution = remember { mutableStateOf("720P") }

        // A clickable with no indication and its own interaction source gives no ripple on
        // background taps while still receiving them.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black, RectangleShape)
                .clickable(interactionSource = interactionSource, indication = null) {
                    // hide the soft keyboard when tapping outside the input
                    val inputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
        ) {
            // First child of the Box, so the column and bottom bar draw over this image.
            Image(
                painter = painterResource(2131230936),
                contentDescription = "",
                contentScale = ContentScale.FillWidth
            )

            Column(modifier = Modifier.padding(top = paddingValues.calculateTopPadding())) {
                TitleBar(
                    title = "首尾帧生视频",
                    titleColor = Color.White,
                    onBack = { finish() }
                )

                // Clearing and refilling keeps the same SnapshotStateList instance that
                // GenerateSection holds, so it sees the new contents.
                MediaSection(
                    { images ->
                        selectedImages.clear()
                        selectedImages.addAll(images)
                    },
                    { promptState.value = it },
                    { seconds, resolution ->
                        videoSeconds.intValue = seconds
                        videoResolution.value = resolution
                    }
                )
            }

            // Placed after the column and aligned to the bottom, this bar is drawn over the list's
            // lower edge; its black background hides what lies beneath.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Black, RectangleShape)
                    .align(Alignment.BottomCenter)
            ) {
                // The state values are read here, so any change recomposes GenerateSection with
                // fresh arguments.
                GenerateSection(
                    selectedImages,
                    promptState.value,
                    videoSeconds.intValue,
                    videoResolution.value
                )
            }
        }
    }
}

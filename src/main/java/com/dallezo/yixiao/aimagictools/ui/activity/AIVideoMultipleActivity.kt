/*
 * Builds a screen that turns up to four reference images, a text prompt and video settings into a
 * video task. renderBody holds the page-level state and passes callbacks into
 * ReferenceImageSection, whose children keep their own copies and report each change upward.
 * GenerateButton reads that lifted state. A signed-out user gets a login dialog. Otherwise the
 * non-empty picked URIs are uploaded, and only when the upload hands back addresses does
 * startTaskLoading open TaskLoadingActivity with every setting as an extra. CreateHotCases fills
 * the shared view model with example scenes and opens a sheet for a tapped one.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.GenerateTip as BottomHint
import widget.HotCaseItem
import app.ui.ImagePickerItem
import components.IconTitle as ImageTextView
import components.PromptTextField as PromptInputField
import components.PromptExampleList as ReferenceImageChips
import components.IconTitle as TitleWithIcon
import widget.GradientButton as ButtonView
import app.upload.uploadPicked
import app.util.GsonHolder
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateLoginDialog
import com.dallezo.yixiao.aimagictools.ui.dialog.PhotoToVideoSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.VideoDPISheet
import com.dallezo.yixiao.aimagictools.ui.dialog.VideoDurationSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.VideoProportionSheet
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.SceneData
import modes.AITaskType as TaskType
import session.UserSession
import titlebar.TopBar as TitleBar

/**
 * The screen composables are members of the activity, so they call finish, startActivity,
 * viewModels and getSystemService on it directly.
 */
class AIVideoMultipleActivity : BaseActivity() {

    /**
     * Draws nothing; the visible screen is built in renderBody.
     */
    @Composable
    override fun renderContent() {
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        // Keyed on Unit, so it runs once when first composed. ADJUST_RESIZE shrinks the window
        // while the keyboard is open, which keeps the bottom-aligned generate button above it.
        // onDispose does nothing, so the mode stays set.
        DisposableEffect(Unit) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            onDispose { }
        }
        val view = LocalView.current
        val interactionSource = remember { MutableInteractionSource() }
        // Starts with a single empty slot. Each report from the section clears it and copies the
        // section's items in, so it mirrors that list's contents rather than sharing the instance.
        var imageList = remember { mutableStateListOf<Uri>(Uri.EMPTY) }
        // The defaults of 5 seconds, 720P and 9:16 match those in VideoSettings, so the button
        // sends the same values even if no sheet is ever opened.
        val prompt = remember { mutableStateOf("") }
        val videoDuration = remember { mutableIntStateOf(5) }
        val videoResolution = remember { mutableStateOf("720P") }
        val videoRatio = remember { mutableStateOf("9:16") }

        // The clickable uses a remembered interaction source and a null indication, so tapping
        // empty background hides the keyboard without showing a ripple.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .clickable(interactionSource, indication = null) {
                    // 点击空白处收起软键盘
                    val inputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Uses the window token of the hosting view from LocalView; flag 0 asks for no
                    // special hide behaviour.
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
        ) {
            // Drawn first, so the Column and the button box below are layered over it; FillWidth
            // scales it to the box width.
            Image(
                painter = painterResource(id = 2131230936),
                contentDescription = "",
                contentScale = ContentScale.FillWidth
            )
            // Only the top inset from paddingValues is applied, pushing the title bar below the
            // system bar; the bottom inset is not used here.
            Column(modifier = Modifier.padding(top = paddingValues.calculateTopPadding())) {
                TitleBar(
                    title = "参考生视频",
                    titleColor = Color.White,
                    onBack = { finish() }
                )
                // Each callback writes into this function's state holders, and the resulting
                // recomposition hands the new values to GenerateButton.
                ReferenceImageSection(
                    onImagesChanged = { imageList.clear(); imageList.addAll(it) },
                    onPromptChange = { prompt.value = it },
                    onSettingsChange = { duration, resolution, ratio ->
                        videoDuration.intValue = duration
                        videoResolution.value = resolution
                        videoRatio.value = ratio
                    }
                )
            }

            //生成按钮
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                // The image list is passed as the state list itself and read when the click fires;
                // the other four arguments are snapshot values taken at each recomposition.
                GenerateButton(
                    imageList,
                    prompt.value,
                    videoDuration.intValue,
                    videoResolution.value,
                    videoRatio.value
                )
            }
        }
    }

    @Composable
    fun ReferenceImageSection(
        onImagesChanged: (SnapshotStateList<Uri>) -> Unit,
        onPromptChange: (String) -> Unit,
        onSettingsChange: (Int, String, String) -> Unit
    ) {
        // viewModels() resolves against the activity's ViewModelStore, so this is the same
        // AIViewModel instance that CreateHotCases obtains.
        val viewModel: AIViewModel by viewModels()

        // 视频设置状态
        val videoDuration = remember { mutableIntStateOf(5) }
        val videoResolution = remember { mutableStateOf("720P") }
        val videoRatio = remember { mutableStateOf("9:16") }
        // Four Uri.EMPTY entries stand for four empty picker slots; the picker's result replaces
        // them as a whole.
        val imageList = remember { mutableStateListOf(Uri.EMPTY, Uri.EMPTY, Uri.EMPTY, Uri.EMPTY) }
        val prompt = remember { mutableStateOf("") }

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                // onImageChanged empties and refills the same SnapshotStateList, so the instance
                // given to ReferenceImageBox and passed upward stays the same across picks.
                ReferenceImageBox(
                    image = imageList,
                    hint = "",
                    onImageChanged = { uris: List<Uri> ->
                        imageList.clear()
                        imageList.addAll(uris)
                        onImagesChanged(imageList)
                    }
                )
            }
            item {
                // The current prompt goes in as PromptSection's initial value, and PromptSection
                // re-keys its own state on it.
                PromptSection(viewModel, prompt.value) {
                    prompt.value = it
                    onPromptChange(it)
                }
            }
            item {
                // VideoSettings also reports its starting values once on first composition, so
                // these holders and the parent are set before any sheet is used.
                VideoSettings { duration, resolution, ratio ->
                    videoDuration.intValue = duration
                    videoResolution.value = resolution
                    videoRatio.value = ratio
                    onSettingsChange(duration, resolution, ratio)
                }
            }
            item {
                // The handler is empty, so choosing Use on a hot case only closes its sheet.
                CreateHotCases { }
            }
        }
    }

    /**
     * image is typed Any? and forwarded to ImagePickerItem unchanged. Modifiers apply in order:
     * padding, then the 136dp height, the rounded fill and the border, then the clip to the same
     * 12dp shape.
     */
    @Composable
    fun ReferenceImageBox(image: Any?, hint: String, onImageChanged: (List<Uri>) -> Unit) {
        Box(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .fillMaxWidth()
                .height(136.dp)
                .background(Color(0xFF1D1D1D), RoundedCornerShape(12.dp))
                .border(0.5.dp, Color(0xFF433D4D), RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center
        ) {
            // FillBounds stretches the artwork to the box without keeping its aspect ratio; the
            // 110dp picker is drawn on top of it.
            Image(
                painter = painterResource(id = 2131231158),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            // Forwards the picker's whole list of URIs, so the caller replaces its slots rather
            // than patching one.
            ImagePickerItem(image, 110.dp, hint, { onImageChanged(it) })
        }
    }

    @Composable
    fun GenerateButton(
        imageList: List<Uri>,
        prompt: String,
        videoDuration: Int,
        videoResolution: String,
        videoRatio: String
    ) {
        // LocalContext is captured here because uploadPicked needs a Context inside the click
        // callback.
        val context = LocalContext.current
        // Login is reduced to 1 or 0 when this composes; only zero versus non-zero is checked
        // below.
        val userId = if (UserSession.isLoggedIn) 1 else 0
        val showLoginDialog = remember { mutableStateOf(false) }
        if (showLoginDialog.value) {
            // Receives the activity, the "video_gen" string and a dismiss callback that clears the
            // flag.
            CreateLoginDialog(this, "video_gen", { showLoginDialog.value = false })
        }
        // 登录状态变化后关闭登录弹窗
        LaunchedEffect(userId) {
            // LaunchedEffect keyed on userId reruns whenever the computed value differs between
            // recompositions; once it is non-zero, an open login dialog is closed.
            if (userId != 0) {
                showLoginDialog.value = false
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black)
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            ButtonView(
                Modifier
                    .height(50.dp)
                    .padding(horizontal = 15.dp),
                "开始生成",
                Brush.horizontalGradient(
                    listOf(Color(0xFF82CCF8), Color(0xFFFFFFFF), Color(0xFFBEB8FF))
                ),
                12.dp,
                Color.Black,
                onClick = {
                    if (userId == 0) {
                        // A signed-out tap only raises the dialog; nothing is uploaded and no task
                        // starts.
                        showLoginDialog.value = true
                    } else {
                        // Collects the addresses that the upload returns; it starts empty and is
                        // filled inside the callback.
                        val images = ArrayList<String>()
                        // Empty slots are dropped so only picked images are sent. With four slots
                        // and two picks, two URI strings go out; with no picks, an empty array
                        // does.
                        // 本地图片先上传，拿到地址后开始任务
                        uploadPicked(context, imageList.filter { it != Uri.EMPTY }) { images.addAll(it)
                        // Called inside the upload callback, so TaskLoadingActivity opens only
                        // after uploadPicked delivers its addresses.
                        startTaskLoading(videoDuration, prompt, videoResolution, videoRatio, images) }
                    }
                }
            )
            BottomHint(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp)
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }

    /**
     * Packs everything into one Intent, with image addresses as a String array. For example,
     * prompt "cat" with two uploads and the defaults gives a two-element image_list,
     * video_duration 5, video_resolution "720P" and video_ratio "9:16". task_id is an empty
     * string, and task_type and func_type are fixed values.
     */
    private fun startTaskLoading(
        videoDuration: Int,
        prompt: String,
        videoResolution: String,
        videoRatio: String,
        imageList: ArrayList<String>
    ) {
        val intent = Intent(this, TaskLoadingActivity::class.java).apply {
            putExtra("prompt", prompt)
            putExtra("image_list", imageList.toTypedArray())
            putExtra("video_duration", videoDuration)
            putExtra("video_resolution", videoResolution)
            putExtra("video_ratio", videoRatio)
            putExtra("task_id", "")
            putExtra("task_type", "ImageToVideoMulti")
            putExtra("func_type", "reference2video")
        }
        // This activity is not finished, so going back from the loading screen returns here with
        // the same state.
        startActivity(intent)
    }

    @Composable
    fun PromptSection(
        model: AIViewModel,
        initialPrompt: String,
        onPromptChange: (String) -> Unit
    ) {
        // The type is a constant, so the LaunchedEffect keyed on it runs setType only once, on
        // first composition.
        val videoType = TaskType.ImageToVideoSingle
        // The view model's list is remembered once, so later reassignments of that property are
        // not picked up here.
        val list = remember { model.videoReferenceImageList }
        // Keyed on initialPrompt: when the parent passes a different value, the field state
        // restarts from it. The parent echoes every change back, so both stay equal.
        val prompt = remember(initialPrompt) { mutableStateOf(initialPrompt) }

        LaunchedEffect(videoType) {
            model.setType(videoType)
        }

        Column(modifier = Modifier.padding(horizontal = 15.dp)) {
            TitleWithIcon(
                iconRes = R.drawable.icon_desc,
                title = "提示词描述",
                textStyle = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                )
            )
            Text(
                text = "请根据您想要生成的画面和动作进行描述",
                color = Color(0xFF999999),
                fontSize = 11.sp
            )
            Spacer(modifier = Modifier.height(10.dp))
            // maxLength 1000 is handed to the field, which enforces the limit itself.
            PromptInputField(
                value = prompt.value,
                textStyle = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 12.sp,
                    lineHeight = 20.sp,
                ),
                placeholder = "例如：一只蓬松的橙色猫在有迪斯科灯光的彩色房间里精力充沛地跳舞",
                maxLength = 1000,
                onValueChange = {
                    prompt.value = it
                    onPromptChange(it)
                }
            )
            Spacer(modifier = Modifier.height(15.dp))
            // A chip's text is appended straight onto the current prompt with no separator; "cat"
            // followed by a chip "dancing" gives "catdancing". The full new prompt is then
            // reported upward.
            ReferenceImageChips(list) {
                prompt.value = prompt.value + it
                onPromptChange(prompt.value)
            }
        }
    }

    @Composable
    fun VideoSettings(onSettingsChange: (Int, String, String) -> Unit) {
        // This fixed type is what the ratio sheet receives, so it decides which ratios are
        // offered.
        val videoType = TaskType.ImageToVideoSingle
        val context = LocalContext.current

        // 视频设置状态
        val videoDuration = remember { mutableIntStateOf(5) }
        val videoResolution = remember { mutableStateOf("720P") }
        val videoRatio = remember { mutableStateOf("9:16") }
        val isShowDurationSheet = remember { mutableStateOf(false) }
        val isShowDPISheet = remember { mutableStateOf(false) }
        val isShowProportionSheet = remember { mutableStateOf(false) }
        // The labels are built once from the starting values. After that, only the onSelect
        // callbacks and the LaunchedEffect below change them, one index each; with the defaults,
        // index 0 reads "视频时长：5秒".
        val texts = remember {
            mutableStateListOf(
                "视频时长：${videoDuration.intValue}秒",
                "分辨率：${videoResolution.value}",
                "视频比例：${videoRatio.value}"
            )
        }

        // Keyed on all three values, it runs on first composition and again whenever any one of
        // them changes, always sending all three together.
        LaunchedEffect(videoDuration.intValue, videoResolution.value, videoRatio.value) {
            onSettingsChange(videoDuration.intValue, videoResolution.value, videoRatio.value)
        }
        // The key is a constant, so this rewrites the three labels from current state once, on
        // first composition.
        LaunchedEffect(videoType) {
            texts[0] = "视频时长：${videoDuration.intValue}秒"
            texts[1] = "分辨率：${videoResolution.value}"
            texts[2] = "视频比例：${videoRatio.value}"
        }

        // 视频设置
        Column(modifier = Modifier.padding(start = 15.dp)) {
            TitleWithIcon(
                iconRes = R.drawable.icon_set,
                title = "视频设置",
                textStyle = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                )
            )
            Spacer(modifier = Modifier.height(10.dp))
            // One fixed row, 42dp high, with 20dp gaps. Each chip is as wide as its text plus 15dp
            // padding on each side, and it scrolls sideways if the chips overflow.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(1),
                modifier = Modifier.height(42.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                items(texts.size) { index ->
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .background(Color(0xB3515151), RoundedCornerShape(21.dp))
                            .clickable {
                                // Index 0 opens the duration sheet, 1 the resolution sheet and 2
                                // the ratio sheet; texts has exactly three entries, so no other
                                // index occurs.
                                when (index) {
                                    0 -> {
                                        // 视频时长点击事件
                                        isShowDurationSheet.value = true
                                    }

                                    1 -> {
                                        isShowDPISheet.value = true
                                    }

                                    2 -> {
                                        isShowProportionSheet.value = true
                                    }
                                }
                            }
                            .padding(horizontal = 15.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = texts[index], color = Color.White, fontSize = 12.sp)
                    }
                }
            }
        }

        // Shown while its flag is true, offering 5 or 10 seconds. Selecting writes the value and
        // its label, then closes the sheet; dismissing only closes it.
        if (isShowDurationSheet.value) {
            VideoDurationSheet(
                seconds = videoDuration.intValue,
                firstSeconds = 5,
                secondSeconds = 10,
                onSelect = { duration ->
                    videoDuration.intValue = duration
                    texts[0] = "视频时长：${duration}秒"
                    isShowDurationSheet.value = false
                },
                onDismiss = { isShowDurationSheet.value = false }
            )
        }

        // Same pattern as the duration sheet: onSelect stores the resolution, rewrites label 1 and
        // hides the sheet.
        if (isShowDPISheet.value) {
            VideoDPISheet(
                dpi = videoResolution.value,
                onSelect = { dpi ->
                    videoResolution.value = dpi
                    texts[1] = "分辨率：$dpi"
                    isShowDPISheet.value = false
                },
                onDismiss = { isShowDPISheet.value = false }
            )
        }

        // onSelect stores the ratio and rewrites label 2. The sheet gets the fixed task type and
        // the current ratio to mark as selected.
        if (isShowProportionSheet.value) {
            VideoProportionSheet(
                taskType = videoType,
                proportion = videoRatio.value,
                onSelect = { proportion ->
                    videoRatio.value = proportion
                    texts[2] = "视频比例：$proportion"
                    isShowProportionSheet.value = false
                },
                onDismiss = { isShowProportionSheet.value = false }
            )
        }
    }

    /**
     * Loads example scenes once, shows them in a horizontal row, and opens a detail sheet for
     * whichever one is tapped.
     */
    @Composable
    fun CreateHotCases(onCaseSelected: (SceneData) -> Unit) {
        val viewModel: AIViewModel by viewModels()
        val hotCases = viewModel.hotCasesData
        val screenWidth = LocalConfiguration.current.screenWidthDp
        val selectedScene = remember { mutableStateOf<SceneData?>(null) }
        val showSheet = remember { mutableStateOf(false) }
        val listState = rememberLazyListState()

        // 加载热门案例数据
        LaunchedEffect(Unit) {
            // The anonymous TypeToken subclass keeps the generic List<SceneData> type for Gson,
            // which a plain class literal would lose.
            val type = object : TypeToken<List<SceneData>>() {}.type
            // hotCases is read right after loadHotCases returns. It is turned into JSON and parsed
            // back as SceneData, then replaces hotCasesData. On a JsonSyntaxException the trace is
            // printed and hotCasesData keeps its old contents.
            viewModel.loadHotCases(this@AIVideoMultipleActivity, type)
            val jsonString = GsonHolder.GSON.toJson(viewModel.hotCases.toList())
            try {
                val scenes = Gson().fromJson<List<SceneData>>(jsonString, type)
                viewModel.hotCasesData.clear()
                viewModel.hotCasesData.addAll(scenes)
                // Runs after the list is replaced, returning the row to the first case; it is a
                // suspend call, which the LaunchedEffect coroutine allows.
                listState.scrollToItem(0)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }

        // The sheet needs both the flag and a non-null scene. The scene is read into a local
        // first, so the smart cast to non-null holds inside the call.
        if (showSheet.value) {
            val scene = selectedScene.value
            if (scene != null) {
                // onUse closes the sheet and clears the selection before handing the captured
                // scene to onCaseSelected.
                PhotoToVideoSheet(
                    sceneData = scene,
                    onDismiss = { showSheet.value = false },
                    onUse = {
                        showSheet.value = false
                        selectedScene.value = null
                        onCaseSelected(scene)
                    }
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp)
        ) {
            ImageTextView(
                iconRes = R.drawable.icon_hot_cases,
                title = "热门案例",
                textStyle = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                )
            )
            Text(
                text = "点击下方素材，查看创意描述示例",
                color = Color(0xFF999999),
                fontSize = 12.sp
            )
            Spacer(modifier = Modifier.height(10.dp))
            LazyRow(
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // hotCases is the view model's state list, so replacing its contents recomposes
                // the row.
                items(hotCases) { scene ->
                    HotCaseItem(
                        scene = scene,
                        width = (screenWidth / 3).dp,
                        onClick = {
                            selectedScene.value = scene
                            showSheet.value = true
                        }
                    )
                }
            }
        }
    }

    // Compiled-form members that app.ui.callbacks.VideoGenerateCallback calls: the picked images are
    // uploaded first (as GenerateButton does), then the task gets their addresses.
    fun processSelection(context: Context, userType: Int, selectedItems: ArrayList<Uri>, task: (ArrayList<String>) -> Unit) =
        uploadPicked(context, selectedItems) { task(it) }

    /** Compiled-form member (ActivityActionLambda3 sets it as a sheet or dialog opens): the source form draws no mask, so only the value is kept. */
    @JvmField val maskVisible = androidx.compose.runtime.mutableStateOf(false)

    fun setMaskVisible(visible: Boolean) {
        maskVisible.value = visible
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * A static entry point for outside callers. It takes the activity explicitly, with
         * duration first, and forwards to the instance method in that method's argument order.
         */
        @JvmStatic
        fun startTaskLoading(duration: Int, activity: AIVideoMultipleActivity, prompt: String, resolution: String, ratio: String, images: ArrayList<String>) =
            activity.startTaskLoading(duration, prompt, resolution, ratio, images)
    }
}

/*
 * Builds a Compose text-to-video screen with a prompt field and example prompts, a row of hot-case
 * cards, video settings and a bottom start button. renderBody holds the prompt, duration,
 * resolution and ratio state. The sections inside ConfigPanel report changes upward through
 * callbacks, and GenerateButton reads the current values when tapped. A tap checks login first,
 * then for a non-blank prompt, and only then calls startTextToVideo. That call checks the network
 * and fetches user info before handing the request to ActivityActionLambda2. Companion functions
 * let callers run the section composables with an explicit Composer and untyped callbacks.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import widget.GradientButton
import app.ui.ComposeHelper
import app.ui.callbacks.ActivityActionLambda2
import app.ui.callbacks.VideoTextEntranceAction
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateLoginDialog
import com.dallezo.yixiao.aimagictools.ui.dialog.PhotoToVideoSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.VideoDPISheet
import com.dallezo.yixiao.aimagictools.ui.dialog.VideoProportionSheet
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.SceneData
import modes.AITaskType
import session.UserSession
import app.aitools.AiApi
import com.ql.recovery.bean.UserInfo
import titlebar.TopBar
import components.GenerateTip as GenerateHint
import components.IconTitle
import components.PromptExampleList as PromptExamples
import components.PromptTextField
import components.IconTitle as SectionTitle

/**
 * All screen state lives in remember slots inside the composables below, not in saved state, so it
 * starts over whenever the activity is recreated.
 */
class AIVideoTextActivity : BaseActivity() {
    /**
     * Renders nothing; the UI this screen shows is built in renderBody.
     */
    @Composable
    override fun renderContent() {
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        // Keyed on Unit, so the effect is set up once and only its disposal does work;
        // currentFocus is the activity's focused view and can be null.
        DisposableEffect(Unit) {
            onDispose {
                // 离开页面时清除焦点
                currentFocus?.clearFocus()
            }
        }
        // The host view supplies the window token that the keyboard is hidden from in the
        // background click handler.
        val view = LocalView.current
        // A remembered interaction source together with indication = null lets the whole
        // background take taps without drawing a ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // These are screen-level copies of the form values: ConfigPanel's callbacks write them,
        // and GenerateButton reads them on each recomposition.
        var userPrompt by remember { mutableStateOf("") }
        var duration by remember {
            mutableIntStateOf(5)
        }
        // Starts at 720P, but VideoSettings reports 480P from its first effect, so this holds 480P
        // before the user taps anything.
        var resolution by remember {
            mutableStateOf("720P")
        }
        var ratio9 by remember {
            mutableStateOf("9:16")
        }
        // Children draw in order, so the background image sits underneath, the scrolling form
        // comes next and the bottom button overlays the end of the form.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .clickable(interactionSource = interactionSource, indication = null) {
                    // 点击空白处收起软键盘
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Flag 0 hides the keyboard with no extra conditions.
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
        ) {
            // Drawn first and scaled to the full width, so it stays behind the title bar and form
            // at the top.
            Image(
                painter = painterResource(id = 2131230936),
                contentDescription = "",
                contentScale = ContentScale.FillWidth
            )
            // The top padding from paddingValues keeps the title bar clear of the inset area.
            Column(modifier = Modifier.padding(top = paddingValues.calculateTopPadding())) {
                TopBar(
                    title = "文生视频",
                    titleColor = Color.White,
                    onBack = { finish() }
                )
                // Only two callbacks come out of the panel; a hot-case pick also arrives through
                // onPromptChange.
                ConfigPanel(
                    onPromptChange = { userPrompt = it },
                    onSettingsChange = { newDuration, newResolution, newRatio ->
                        duration = newDuration
                        resolution = newResolution
                        ratio9 = newRatio
                    }
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                // Receives the latest screen values as plain arguments, so the click handler acts
                // on whatever was last composed.
                GenerateButton(
                    prompt = userPrompt,
                    duration = duration,
                    resolution = resolution,
                    ratio = ratio9
                )
            }
        }
    }

    @Composable
    fun ConfigPanel(
        onPromptChange: (String) -> Unit,
        onSettingsChange: (Int, String, String) -> Unit
    ) {
        // viewModels() resolves the activity-scoped AIViewModel, so this panel, PromptInput and
        // CreateHotCases all work with the same instance.
        val viewModel: AIViewModel by viewModels()
        var duration by remember {
            mutableIntStateOf(5)
        }
        var resolution by remember {
            mutableStateOf("720P")
        }
        var ratio9 by remember {
            mutableStateOf("9:16")
        }
        // The panel keeps its own prompt so a hot-case pick can reach PromptInput: changing this
        // changes PromptInput's prompt argument, which re-keys its local text.
        var prompt by remember {
            mutableStateOf("")
        }
        // Each section is a single item, so the list scrolls whole sections rather than their
        // inner rows.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                PromptInput(
                    prompt = prompt,
                    viewModel = viewModel,
                    onPromptChange = {
                        prompt = it
                        onPromptChange(it)
                    }
                )
            }

            item {
                CreateHotCases(
                    onCaseSelected = {
                        prompt = it
                        onPromptChange(it)
                    }
                )
            }

            item {
                VideoSettings(
                    onSettingsChange = { newDuration, newResolution, newRatio ->
                        duration = newDuration
                        resolution = newResolution
                        ratio9 = newRatio
                        onSettingsChange(newDuration, newResolution, newRatio)
                    }
                )
            }
        }
    }

    @Composable
    fun GenerateButton(
        prompt: String,
        duration: Int,
        resolution: String,
        ratio: String) {
        val context = LocalContext.current
        // Read from UserSession on each recomposition and turned into 0 or 1; both the click
        // branch and the effect key use this value.
        val loginState = if (UserSession.isLoggedIn) 1 else 0
        var showLoginDialog by remember { mutableStateOf(false) }
        // The dialog is composed only while the flag is true, and its dismiss callback clears the
        // flag.
        if (showLoginDialog) {
            CreateLoginDialog(this, "video_gen", { showLoginDialog = false })
        }

        // 登录状态变化后关闭登录弹窗
        LaunchedEffect(loginState) {
            // Restarts whenever loginState changes: a change from 0 to 1 after logging in closes
            // the dialog, while a change to 0 leaves it alone.
            if (loginState != 0) {
                showLoginDialog = false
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
                    colors = listOf(
                        Color(0xFF82CCF8),
                        Color(0xFFFFFFFF),
                        Color(0xFFBEB8FF)
                    )
                ),
                12.dp,
                Color.Black
            ) {
                // The order of checks matters. A logged-out user gets the login dialog even with
                // an empty prompt. A logged-in user whose prompt is "   " gets the toast, because
                // isBlank treats whitespace-only text as empty.
                when {
                    loginState == 0 -> showLoginDialog = true
                    prompt.isBlank() -> Toast.makeText(context, "请输入提示词描述", Toast.LENGTH_SHORT).show()
                    else -> startTextToVideo(context, prompt, duration, resolution, ratio)
                }
            }
            GenerateHint(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp)
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }

    @Composable
    fun CreateHotCases(onCaseSelected: (String) -> Unit) {
        val viewModel: AIViewModel by viewModels()
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        var selectedScene by remember { mutableStateOf<SceneData?>(null) }
        var showSheet by remember { mutableStateOf(false) }
        val listState = rememberLazyListState()

        // 解析热门案例数据并回到列表开头
        LaunchedEffect(Unit) {
            // The anonymous TypeToken subclass keeps the generic List<SceneData> type at runtime,
            // which Gson needs to parse a typed list.
            val type = object : TypeToken<List<SceneData>>() {}.type
            viewModel.loadHotCases(this@AIVideoTextActivity, type)
            // Runs after the load call returns, so the row opens at its first card.
            listState.scrollToItem(0)
        }

        if (showSheet) {
            // The sheet needs both the flag and a selected scene; with a null scene nothing is
            // shown, even when the flag is set.
            val scene = selectedScene
            if (scene != null) {
                // The first callback only hides the sheet and keeps selectedScene. The second
                // clears both and passes the scene's prompt up as the new prompt text.
                PhotoToVideoSheet(
                    scene,
                    { showSheet = false },
                    {
                        showSheet = false
                        selectedScene = null
                        onCaseSelected(scene.prompt)
                    }
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp)
        ) {
            IconTitle(
                iconRes = 2131231077,
                title = "热门案例",
                textStyle = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Text(
                text = "点击下方素材，查看创意描述示例",
                color = Color(0xFF999999),
                fontSize = 12.sp
            )
            Spacer(modifier = Modifier.height(10.dp))
            val hotCases = viewModel.hotCases
            LazyRow(
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Card width is a third of the screen by integer division: a 360dp screen gives
                // 120dp cards, and the 3:4 ratio makes them 160dp tall.
                items(hotCases) { scene ->
                    Box(
                        modifier = Modifier
                            .width((screenWidthDp / 3).dp)
                            .aspectRatio(3f / 4f)
                            .clip(RoundedCornerShape(10.dp))
                            .clickable {
                                // The scene is set before the flag, so the sheet branch above
                                // finds a non-null scene on the next recomposition.
                                selectedScene = scene
                                showSheet = true
                            }
                    )
                }
            }
        }
    }

    @Composable
    private fun PromptInput(
        prompt: String,
        viewModel: AIViewModel,
        onPromptChange: (String) -> Unit
    ) {
        // Remembered once, so this keeps the reference read on first composition rather than
        // re-reading the property later.
        val examples = remember { viewModel.promptExamples }
        // Keyed on prompt: when the parent passes a new prompt, such as one from a hot case, the
        // local text resets to it. Typing otherwise changes only this copy and the callback.
        var promptState by remember(prompt) { mutableStateOf(prompt) }

        LaunchedEffect(Unit) {
            // Keyed on Unit, so the examples are requested once each time this input enters
            // composition.
            viewModel.loadPromptExamples()
        }

        Column(modifier = Modifier.padding(horizontal = 15.dp)) {
            // 提示词描述
            SectionTitle(
                iconRes = 2131230874,
                title = "提示词描述",
                textStyle = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Text(
                text = "请根据您想要生成的画面和动作进行描述",
                color = Color(0xFF999999),
                fontSize = 11.sp
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Input is capped at 800 characters, and every edit updates the local text and the
            // parent prompt together.
            PromptTextField(
                value = promptState,
                textStyle = TextStyle(
                    color = Color.White,
                    fontSize = 12.sp,
                    lineHeight = 20.sp
                ),
                placeholder = "例如：一只蓬松的橙色猫在有迪斯科灯光的彩色房间里精力充沛地跳舞",
                maxLength = 800,
                onValueChange = {
                    promptState = it
                    onPromptChange(it)
                }
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Picking an example replaces the field text and reports it upward in the same way
            // typing does.
            PromptExamples(examples) {
                promptState = it
                onPromptChange(it)
            }
        }
    }

    @Composable
    fun VideoSettings(
        onSettingsChange: (Int, String, String) -> Unit
    ) {
        // These are the defaults shown in the labels; resolution starts at 480P here, unlike the
        // 720P default higher up.
        var duration by remember { mutableIntStateOf(5) }
        var resolution by remember { mutableStateOf("480P") }
        var ratio9 by remember { mutableStateOf("9:16") }
        val isExpanded = remember { mutableStateOf(false) }
        var showDpiSheet by remember { mutableStateOf(false) }
        var showProportionSheet by remember { mutableStateOf(false) }
        // A snapshot state list, built once from the starting values. Entry 0 is
        // duration, 1 is resolution and 2 is ratio. The sheet callbacks below write into indices 1
        // and 2, so reordering these entries breaks both the labels and the click routing.
        val settingTexts = remember {
            mutableStateListOf(
                "视频时长：${duration}秒",
                "分辨率：${resolution}",
                "视频比例：${ratio9}"
            )
        }

        // Runs on first composition and again whenever any of the three values changes, each time
        // passing all three; the first call reports (5, "480P", "9:16").
        LaunchedEffect(duration, resolution, ratio9) {
            onSettingsChange(duration, resolution, ratio9)
        }

        Column(modifier = Modifier.padding(start = 15.dp)) {
            SectionTitle(
                iconRes = 2131230876,
                title = "视频设置",
                textStyle = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.height(10.dp))
            // One fixed row 42dp high lays the three labels out side by side, and they scroll
            // sideways if they don't fit.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(1),
                modifier = Modifier.height(42.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                items(settingTexts.size) { index ->
                    Text(
                        text = settingTexts[index],
                        color = Color.White,
                        fontSize = 12.sp,
                        modifier = Modifier.clickable {
                            // 最后一项为视频比例，其余打开分辨率设置
                            if (index == settingTexts.lastIndex) {
                                showProportionSheet = true
                            } else {
                                showDpiSheet = true
                            }
                        }
                    )
                }
            }
        }
        // The sheet opens on the current resolution. Confirming updates the state, which restarts
        // the effect above, and rewrites label 1; cancelling only hides the sheet.
        if (showDpiSheet) {
            VideoDPISheet(
                resolution,
                true,
                { newResolution ->
                    resolution = newResolution
                    settingTexts[1] = "分辨率：${newResolution}"
                    showDpiSheet = false
                },
                {
                    showDpiSheet = false
                }
            )
        }
        if (showProportionSheet) {
            // The ratio sheet gets the task type and current resolution along with the current
            // ratio. Confirming updates ratio9 and rewrites label 2.
            VideoProportionSheet(
                AITaskType.TextToVideo,
                ratio9,
                resolution,
                { newRatio ->
                    ratio9 = newRatio
                    settingTexts[2] = "视频比例：${newRatio}"
                    showProportionSheet = false
                },
                {
                    showProportionSheet = false
                }
            )
        }
    }

    /**
     * 文生视频：有网络时提交万相文生视频任务（ali/wanTxt2VideoAn），拿到任务 id 后由
     * VideoTextEntranceAction 打开生成中页面，失败时显示错误。
     */
    private fun startTextToVideo(context: Context, prompt: String, duration: Int, resolution: String, ratio: String) {
        // The tab key is written before the network check, so it is set even if the request never
        // starts.
        ComposeHelper.tabKey = "video_gen"
        // ActivityActionLambda2 kind 8 builds and sends the request once the user's info is in.
        checkNetworkThen { AiApi.getUserInfo { if (it is UserInfo) ActivityActionLambda2(this, prompt, duration, resolution, ratio, 8).invoke(it) } }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /*
         * The sections in compiled form (VideoTextItemLambda kind 0, with the composer and its
         * flags): HotCases = CreateHotCases, PromptInput, VideoSettings, each called through a
         * composable lambda.
         */
        private fun run(composer: Composer, changed: Int, content: @Composable () -> Unit) =
            (content as (Composer, Int) -> Unit)(composer, changed and 1)

        /**
         * The cast to a String-accepting lambda is unchecked, so argument types are checked only
         * when a case is picked and the callback runs.
         */
        @Suppress("UNCHECKED_CAST")
        fun HotCases(activity: AIVideoTextActivity, onCaseSelected: Function1<*, *>, composer: Composer, changed: Int) =
            run(composer, changed) { activity.CreateHotCases { (onCaseSelected as (Any?) -> Any?)(it) } }

        /**
         * It forwards prompt and viewModel unchanged and passes each prompt edit to the untyped
         * callback through an unchecked cast.
         */
        @Suppress("UNCHECKED_CAST")
        fun PromptInput(activity: AIVideoTextActivity, prompt: String, viewModel: AIViewModel, onPromptChange: Function1<*, *>, composer: Composer, changed: Int) =
            run(composer, changed) { activity.PromptInput(prompt, viewModel) { (onPromptChange as (Any?) -> Any?)(it) } }

        @Suppress("UNCHECKED_CAST")
        fun VideoSettings(activity: AIVideoTextActivity, onSettingsChange: Function3<*, *, *, *>, composer: Composer, changed: Int) =
            run(composer, changed) {
                // Each change of settings passes duration, resolution and ratio through to the
                // untyped three-argument callback in that order.
                activity.VideoSettings { duration, resolution, ratio -> (onSettingsChange as (Any?, Any?, Any?) -> Any?)(duration, resolution, ratio) }
            }
    }
}

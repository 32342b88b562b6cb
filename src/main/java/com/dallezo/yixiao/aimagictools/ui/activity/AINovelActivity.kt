/*
 * Collects a story text, a visual style and a set of video options, then asks the view model to
 * build a video from them. renderBody holds one copy of every value. Each child section (text
 * input, style selector, settings panel) keeps its own remembered state and pushes changes up
 * through a callback, so the parent's variables change only when a child reports. The generate
 * button checks the login flag before anything else. If the user is not logged in it opens the
 * login dialog; otherwise it hands the activity and ten values to viewModel.generateNovelVideo.
 * The settings panel asks the view model for its audio lists once and picks default entries when
 * they arrive.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import widget.GradientButton as EditButton

import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateAIStoryCreateSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateLoginDialog
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateNovelAnchorSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateNovelMusicSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateNovelSettingSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.VideoProportionSheet
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.ql.recovery.bean.BackgroundAudio
import com.ql.recovery.bean.DubbingAudio
import com.ql.recovery.bean.Resource

import session.UserSession
import modes.AITaskType as FunctionType

import app.ui.lambda.IconPosition

import common.TitleBar as AssembleToolbar

import widget.BottomInsetSpacer
import widget.IconTitle
import widget.NovelTextField

/**
 * Screen host whose single AIViewModel is used by the story sheet, the settings panel and the
 * generate button.
 */
class AINovelActivity : BaseActivity() {

    @JvmField val  viewModel = AIViewModel()

    /**
     * Draws nothing; the whole screen comes from renderBody.
     */
    @Composable
    override fun renderContent() {
    }

    /**
     * Only the top inset from paddingValues is applied here. The bottom is handled by
     * BottomInsetSpacer under the button.
     */
    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        DisposableEffect(Unit) {
            onDispose { }
        }

        // These are copies of what the child sections last reported. Most are replaced on the
        // first frame, because each child's keyed effect reports its initial value, e.g. the style
        // selector sends its first style's name at once.
        var novelText by remember { mutableStateOf("") }
        var videoStyle by remember { mutableStateOf("") }
        // 576 by 1024 is the size that VideoSettings assigns for its default 9:16 ratio.
        var videoWidth by remember { mutableIntStateOf(576) }
        var videoHeight by remember { mutableIntStateOf(1024) }
        var subtitleY by remember { mutableFloatStateOf(0f) }
        var textColor by remember { mutableStateOf("#FFFFFF") }
        var subtitleSize by remember { mutableFloatStateOf(0.1f) }
        var dubbingVolume by remember { mutableFloatStateOf(0.01f) }
        var backgroundAudio by remember { mutableStateOf<BackgroundAudio?>(null) }
        var dubbingAudio by remember { mutableStateOf<DubbingAudio?>(null) }
        // 登录弹框显示标志
        var showLoginDialog by remember { mutableStateOf(false) }

        // Recomputed from UserSession.isLoggedIn on every recomposition, giving 1 when logged in
        // and 0 otherwise. It is a plain value, not state, so the effect below restarts only when
        // some recomposition reads a different flag.
        val loginState = if (UserSession.isLoggedIn) 1 else 0
        if (showLoginDialog) {
            // The trailing callback clears the flag, so the dialog leaves the composition as soon
            // as it reports it is done.
            CreateLoginDialog(this, "video_gen") {
                showLoginDialog = false
            }
        }
        // close the login dialog once the login state changes
        LaunchedEffect(loginState) {
            // Only a change to logged in closes the dialog. A change back to 0 leaves the flag as
            // it was.
            if (loginState != 0) {
                showLoginDialog = false
            }
        }

        // 内容结构容器
        Column(
            modifier = Modifier.fillMaxSize()
                .background(Color.Black)
                .padding(top = paddingValues.calculateTopPadding())
        ) {
            AssembleToolbar(modifier = Modifier, title = "小说推文一键成片", titleColor = Color.White, onBackClick = {
                finish()
            })

            // weight(1f) gives the list only the height left after the toolbar and the button, so
            // the button stays at the bottom while the list scrolls.
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                item {
                    // Each child callback only overwrites the matching copy here; nothing is
                    // validated until generation.
                    NovelTextInput { novelText = it }
                }
                item {
                    VideoStyleSelector { videoStyle = it }
                }
                item {
                    // The panel always reports all eight values together, so every copy is
                    // replaced in one pass even if only one setting changed.
                    VideoSettings { width, height, y, color, size, volume, audio, dubbing ->
                        videoWidth = width
                        videoHeight = height
                        subtitleY = y
                        textColor = color
                        subtitleSize = size
                        dubbingVolume = volume
                        backgroundAudio = audio
                        dubbingAudio = dubbing
                    }
                }
            }

            // 生成视频按钮点击
            EditButton(
                modifier = Modifier.padding(start = 15.dp, top = 20.dp, end = 15.dp).height(50.dp),
                text = "生成视频",
                brush = Brush.verticalGradient(listOf(Color(0xFFFFA991), Color(0xFFFFFFFF), Color(0xFFBEB8FF))),
                cornerRadius = 12.dp,
                textColor = Color.Black,
                onClick = {
                    if (loginState == 0) {
                        showLoginDialog = true
                    } else {
                        // Sends whatever the children last reported. With no text typed, novelText
                        // is still the empty string it started as.
                        viewModel.generateNovelVideo(
                            this@AINovelActivity, novelText, videoStyle, videoWidth, videoHeight, subtitleY,
                            textColor, subtitleSize, dubbingVolume, backgroundAudio, dubbingAudio
                        )
                    }
                })
            BottomInsetSpacer()
            // Fixed gap below the inset spacer so the button never sits flush with the screen
            // edge.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }

    /**
     * Keeps its own text state for the field and mirrors every change to onTextChange. The AI
     * story sheet writes through the same two steps, so the parent's novelText matches whatever
     * the field shows.
     */
    @Composable
    fun NovelTextInput(onTextChange: (String) -> Unit) {
        var text by remember { mutableStateOf("") }
        var showStorySheet by remember { mutableStateOf(false) }
        Box(modifier = Modifier.padding(horizontal = 15.dp)) {
            // maxLength caps the field at 5000 characters. The button inside the field opens the
            // story sheet instead of editing the text.
            NovelTextField(
                value = text,
                textStyle = TextStyle(color = Color.White, fontSize = 12.sp),
                placeholder = "\u8bf7\u8f93\u5165\u5c0f\u8bf4\u6545\u4e8b\u63a8\u6587\u7684\u5185\u5bb9\uff0c\u70b9\u51fb\u201c\u7acb\u5373\u521b\u4f5c\u201d\u6309\u94ae\u5373\u53ef\u4e00\u952e\u6210\u7247\u3002",
                maxLength = 5000,
                buttonText = "AI创作故事",
                onButtonClick = { showStorySheet = true },
                onValueChange = {
                    text = it
                    onTextChange(it)
                })
        }
        // 加载小说创作弹框
        if (showStorySheet) {
            // A confirmed story replaces the whole current text rather than being appended, and
            // closes the sheet in the same step; dismissing only closes it.
            CreateAIStoryCreateSheet(this, viewModel, onDismiss = { showStorySheet = false }, onConfirm = {
                text = it
                onTextChange(it)
                showStorySheet = false
            })
        }
    }

    /**
     * Owns every video option. Its tabs open sheets that edit those options, and a keyed effect
     * reports the full set upward whenever one of them changes.
     */
    @Composable
    private fun VideoSettings(
        onSettingsChange: (Int, Int, Float, String, Float, Float, BackgroundAudio?, DubbingAudio?) -> Unit
    ) {
        // The order of these labels is tied to the index checks in the tab click and caption code:
        // index 0 opens the ratio sheet, 1 the subtitle sheet, 2 the music sheet, and any other
        // index the voice sheet.
        val tabs = arrayListOf("视频比例", "字幕样式", "背景音乐", "配音")
        // derivedStateOf tracks what the lambda reads from the view model. The effects below key
        // on the list sizes, not on the lists themselves.
        val backgroundAudios by remember { derivedStateOf { viewModel.novelBackgroundAudios } }
        val dubbingAudios by remember { derivedStateOf { viewModel.novelDubbingAudios } }
        var ratio by remember { mutableStateOf("9:16") }
        var videoWidth by remember { mutableIntStateOf(576) }
        var videoHeight by remember { mutableIntStateOf(1024) }
        // The subtitle position starts at 850 here and is sent upward on the first report.
        var subtitleY by remember { mutableFloatStateOf(850.0f) }
        var textColor by remember { mutableStateOf("#FFFFFF") }
        var subtitleSize by remember { mutableFloatStateOf(0.1f) }
        var dubbingVolume by remember { mutableFloatStateOf(0.01f) }
        var backgroundAudio by remember { mutableStateOf<BackgroundAudio?>(null) }
        var dubbingAudio by remember { mutableStateOf<DubbingAudio?>(null) }
        var showProportionSheet by remember { mutableStateOf(false) }
        var showSettingSheet by remember { mutableStateOf(false) }
        var showMusicSheet by remember { mutableStateOf(false) }
        var showAnchorSheet by remember { mutableStateOf(false) }

        // Keyed on Unit, so the audio lists are requested once each time this panel enters the
        // composition.
        LaunchedEffect(Unit) {
            viewModel.loadNovelAudios(this@AINovelActivity)
        }
        // select the first entry once the lists are loaded
        LaunchedEffect(backgroundAudios.size) {
            if (backgroundAudio == null) {
                backgroundAudio = backgroundAudios.firstOrNull()
            }
        }
        LaunchedEffect(dubbingAudios.size) {
            if (dubbingAudio == null) {
                dubbingAudio = dubbingAudios.firstOrNull()
            }
        }
        // output size follows the chosen ratio
        LaunchedEffect(ratio) {
            if (ratio == "9:16") {
                videoWidth = 576
                videoHeight = 1024
            } else {
                videoWidth = 1024
                videoHeight = 576
            }
        }
        // Width and height are not keys because they change only through the ratio effect above;
        // ratio stands in for them. The body reads the current state values when it runs.
        LaunchedEffect(ratio, subtitleY, textColor, subtitleSize, dubbingVolume, backgroundAudio, dubbingAudio) {
            onSettingsChange(
                videoWidth, videoHeight, subtitleY, textColor, subtitleSize, dubbingVolume, backgroundAudio,
                dubbingAudio
            )
        }

        if (showSettingSheet) {
            // Each option gets its own setter lambda. Setting the ratio from this sheet also
            // restarts the size effect, just as the ratio sheet does.
            CreateNovelSettingSheet(textColor, subtitleSize, subtitleY, ratio,
                { textColor = it }, { subtitleSize = it }, { subtitleY = it }, { ratio = it },
                { showSettingSheet = false })
        }
        // 视频比例设置的dialog
        if (showProportionSheet) {
            // Picking a ratio applies it and closes the sheet in one step; dismissing only closes
            // it.
            VideoProportionSheet(FunctionType.TextToVideo, ratio, onSelect = {
                ratio = it
                showProportionSheet = false
            }, onDismiss = { showProportionSheet = false })
        }
        if (showMusicSheet) {
            // The music sheet gets the current list and choice; a pick is stored here and reaches
            // the parent through the keyed report.
            CreateNovelMusicSheet(backgroundAudios, backgroundAudio, { backgroundAudio = it }, { showMusicSheet = false })
        }
        // Tapping the voice tab before any dubbing audio is chosen sets the flag but shows
        // nothing. Because the flag stays true, the sheet appears once the default voice is filled
        // in. The !! relies on the null check in the same condition.
        if (showAnchorSheet && dubbingAudio != null) {
            CreateNovelAnchorSheet(dubbingAudios, dubbingAudio!!, dubbingVolume, { dubbingAudio = it },
                { dubbingVolume = it }, { showAnchorSheet = false })
        }

        Column(modifier = Modifier.padding(horizontal = 15.dp).fillMaxWidth()) {
            IconTitle(
                icon = 2131230876,
                title = "视频设置",
                textStyle = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold),
                iconPosition = IconPosition.LEFT
            )
            Spacer(modifier = Modifier.height(15.dp))
            LazyHorizontalGrid(
                rows = GridCells.Fixed(1),
                modifier = Modifier.fillMaxWidth().height(70.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The second line shows the ratio for tab 0 and the colour string for tab 1. The
                // music and voice tabs show an empty string.
                itemsIndexed(tabs) { index, tab ->
                    Column(modifier = Modifier.clickable {
                        when (index) {
                            0 -> showProportionSheet = true
                            1 -> showSettingSheet = true
                            2 -> showMusicSheet = true
                            else -> showAnchorSheet = true
                        }
                    }) {
                        Text(text = tab, color = Color.White, fontSize = 12.sp)
                        Text(
                            text = when (index) {
                                0 -> ratio
                                1 -> textColor
                                else -> ""
                            }, color = Color.White, fontSize = 12.sp
                        )
                    }
                }
            }
        }
    }

    /**
     * Offers a fixed list of eight styles and reports the selected style's name, not its id, to
     * onStyleChange.
     */
    @Composable
    fun VideoStyleSelector(onStyleChange: (String) -> Unit) {
        val styles = listOf(
            Resource("1", 2131231545, "漫画推文"),
            Resource("2", 2131231546, "民间故事"),
            Resource("3", 2131231547, "国风武侠"),
            Resource("4", 2131231548, "悬疑推理"),
            Resource("5", 2131231549, "玄幻修真"),
            Resource("6", 2131231550, "都市剧情"),
            Resource("7", 2131231551, "恐怖剧情"),
            Resource("8", 2131231552, "儿童绘本")
        )
        // Starts on the first style, so the parent gets "漫画推文" before the user touches anything.
        var selectedStyle by remember { mutableStateOf(styles[0]) }
        // Keyed on the selected style, so a report happens on the first frame and on each new
        // pick. Tapping the style that is already selected does not report again.
        LaunchedEffect(selectedStyle) {
            onStyleChange(selectedStyle.name)
        }
        Column(modifier = Modifier.fillMaxWidth().padding(start = 15.dp)) {
            Box(modifier = Modifier.fillMaxWidth().padding(end = 15.dp)) {
                IconTitle(
                    Modifier.align(Alignment.CenterStart),
                    2131231544,
                    "视频风格",
                    TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold),
                    IconPosition.LEFT
                )
                Text(
                    text = "当前风格：" + selectedStyle.name,
                    modifier = Modifier.align(Alignment.CenterEnd),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            Spacer(modifier = Modifier.height(15.dp))
            LazyHorizontalGrid(
                rows = GridCells.Fixed(1),
                modifier = Modifier.fillMaxWidth().height(102.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The selected style is drawn in white and the others in gray, using the same
                // comparison that decides the highlight.
                items(styles) { style ->
                    Text(
                        text = style.name,
                        modifier = Modifier.clickable { selectedStyle = style },
                        color = if (style == selectedStyle) Color.White else Color.Gray,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }

    companion object {
        // Compiled-form entries (composer and $changed passed on) of the story input, the style
        // picker and the settings panel, as app.ui.callbacks.NovelListLambda calls them.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun renderStoryInput(activity: AINovelActivity, onTextChange: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) {
            // Wraps the member call in a composable lambda and invokes it with the caller's
            // composer. Only the lowest bit of changed is passed on. The cast of onTextChange is
            // unchecked, so the caller's function must accept a String when it is invoked.
            val content: @Composable () -> Unit = { activity.NovelTextInput(onTextChange as (String) -> Unit) }
            (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun renderStylePicker(activity: AINovelActivity, onStyleChange: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) {
            // Same wrapping as renderStoryInput; the caller's function must accept the style name
            // string.
            val content: @Composable () -> Unit = { activity.VideoStyleSelector(onStyleChange as (String) -> Unit) }
            (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun renderSettingsPanel(activity: AINovelActivity, onSettingsChange: m4.k_2, composer: androidx.compose.runtime.Composer, changed: Int) {
            // Forwards the eight reported values to onSettingsChange in the same order
            // VideoSettings produces them.
            val content: @Composable () -> Unit = {
                activity.VideoSettings { width, height, y, color, size, volume, audio, dubbing ->
                    onSettingsChange.invoke(width, height, y, color, size, volume, audio, dubbing)
                }
            }
            (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
        }
    }
}

/*
 * Builds a Compose dubbing screen where the user enters or picks a script, chooses a voice and a
 * speech rate, and starts synthesis. The activity's three state fields are the shared store:
 * InputSection writes the script into inputText, VoiceSection writes the chosen voice id into
 * outputText and the rate into speechRate, and the synthesis button in renderBody passes the
 * activity itself to ActionDispatcher along with renderBody's dialog and result state. renderBody
 * also owns the waiting dialog and the result sheet. From that sheet, the user can either return
 * the audio title and url to the caller through setResult and finish, or hand them to the view
 * model for download.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import app.ui.callbacks.ActionDispatcher
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateAIAnchorContentBottomSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateDubbingFinishSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateLoginDialog
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateWaitingDialog
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import app.ui.lambda.rememberExoPlayer
import titlebar.TopBar
import app.ui.ComposeHelper
import app.ui.VoiceItem
import common.ValueSlider
import components.GenerateTip
import components.IconTitle
import session.UserSession
import widget.GradientButton
import widget.NovelTextField
import widget.PromptList
import java.util.Locale

/**
 * AI主播配音界面
 * 提供文案输入、音色与语速选择以及配音合成功能
 */
class AIAnchorActivity : BaseActivity() {

    // ViewModel实例，管理AI相关状态和逻辑
    @JvmField val viewModel = AIViewModel()

    // 输入文本状态
    var inputText by mutableStateOf("")

    // 选中的音色
    var outputText by mutableStateOf("")

    // 语速变量
    var speechRate by mutableFloatStateOf(0.1f)

    /**
     * Renders the script field and the recommended prompt list above it. The field, the prompt
     * list and the generated-copy sheet all write the same inputText, so whichever acts last wins.
     * The field's AI button opens either the login dialog or the copy sheet, depending on the
     * derived login flag.
     */
    @Composable
    fun InputSection() {
        // 文案推荐列表
        val marketingPrompts = remember { viewModel.marketingPrompts }
        // 登录状态
        val loginStatus = remember { derivedStateOf { if (UserSession.isLoggedIn) 1 else 0 } }
        // 输入框内容
        val inputValue = remember { derivedStateOf { inputText } }

        //各种弹框的状态
        val showLoginDialog = remember { mutableStateOf(false) }
        // Despite its name, this flag controls CreateAIAnchorContentBottomSheet, the
        // copy-generation sheet, and not the dubbing result sheet shown in renderBody.
        val showDubbingFinishBottomSheet = remember { mutableStateOf(false) }

        // 加载文案推荐列表
        LaunchedEffect(Unit) {
            // Keyed on Unit, so the prompt load runs once each time InputSection enters
            // composition, not on every recomposition.
            viewModel.populateMarketingPrompts()
        }

        // 登录状态变化后关闭登录弹框
        LaunchedEffect(loginStatus.value) {
            // This effect only ever closes the dialog. When the flag goes from 0 to 1 after a
            // login, the dialog is removed. A logout that takes it back to 0 opens nothing.
            if (loginStatus.value != 0) {
                showLoginDialog.value = false
            }
        }

        // The dialog exists only while the flag is true. Dismissing it clears the flag, so the
        // next AI button tap can open it again.
        if (showLoginDialog.value) {
            CreateLoginDialog(
                context = this,
                fromSource = "video_gen",
                onDismissRequest = { showLoginDialog.value = false }
            )
        }

        // AI口播文案弹框
        if (showDubbingFinishBottomSheet.value) {
            // On confirm, the sheet's text replaces the whole script, discarding anything typed,
            // and the sheet closes in the same callback.
            CreateAIAnchorContentBottomSheet(
                activity = this,
                onConfirm = {
                    inputText = it
                    showDubbingFinishBottomSheet.value = false
                },
                onDismiss = { showDubbingFinishBottomSheet.value = false }
            )
        }

        // Only horizontal padding is applied, so the text field and the prompt list sit flush
        // against the sections above and below.
        Column(modifier = Modifier.padding(horizontal = 15.dp, vertical = 0.dp)) {
            // 输入框
            NovelTextField(
                    value = inputValue.value,
                    placeholder = "请输入小说故事推文的内容，点击“立即创作”按钮即可一键成片。",
                    maxLength = 5000,
                    buttonText = "AI生成口播文案",
                    onButtonClick = {
                        // 未登录时先弹出登录框
                        if (loginStatus.value == 0) {
                            // When logged out, the tap only opens login. After a successful login,
                            // the effect above closes the dialog, and the user has to tap again to
                            // reach the copy sheet.
                            showLoginDialog.value = true
                        } else {
                            // Reached only when the derived flag is 1, meaning UserSession
                            // reported a login when it was last derived.
                            showDubbingFinishBottomSheet.value = true
                        }
                    },
                    onValueChange = { inputText = it },
                    textStyle = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp
                    )
            )
            // 分隔空格
            Spacer(Modifier.height(15.dp))
            // 文案推荐列表
            PromptList(
                    list = marketingPrompts,
                    onSelect = {
                        inputText = it
                    }
            )
        }
    }

    /**
     * Shows the speech-rate slider and the voice list. The slider updates its local value and the
     * activity's speechRate in the same callback, so both stay equal after any drag. Tapping a
     * voice stores its id in outputText, and savedVoiceId, derived from outputText, is passed to
     * every item, so the list recomposes with the new id.
     */
    @Composable
    fun VoiceSection() {
        // 音色列表
        val taskList = remember { viewModel.anchorDemoVoices }
        // The lifecycle is handed to rememberExoPlayer, and the single player it returns is shared
        // by every voice item in the list below.
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // 页面中保存的音色
        val savedVoiceId = remember { derivedStateOf { outputText } }
        //选中的音色id
        val currentVoiceId = remember { mutableStateOf("") }
        //选中的语速
        val soundSpeedValue = remember { mutableFloatStateOf(0.1f) }
        // 音频播放器
        val exoPlayer = rememberExoPlayer(lifecycle)
        // 加载音色列表
        LaunchedEffect(Unit) {
            // Runs once per entry into composition. taskList is read from the view model's
            // anchorDemoVoices when first remembered.
            viewModel.getVoiceList()
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp)
        ) {
            // 音色图标
            IconTitle(
                    iconRes = R.drawable.voice_mic,
                    title = "选择音色",
                    textStyle = TextStyle(color = Color.White, fontSize = 14.sp)
            )

            Spacer(Modifier.height(10.dp))
            // 语速
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "语速",
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                // The following slider keeps the raw rate in 0.05..0.2, and the label multiplies
                // it by ten with one decimal. So the starting value 0.1 shows 1.0X, and the ends
                // of the range show 0.5X and 2.0X. speechRate also starts at 0.1, so the stored
                // rate matches the label before any drag.
                Spacer(Modifier.width(10.dp))
                // 语速滑块
                ValueSlider(
                    modifier = Modifier
                            .padding(horizontal = 15.dp)
                            .weight(1f),
                    value = soundSpeedValue.floatValue,
                    onValueChange = { soundSpeedValue.floatValue = it; speechRate = it },
                    valueRange = 0.05f..0.2f,
                )
                // 显示实际语速值
                Text(
                    // 格式化语速 X 1.1
                    text = String.format(Locale.US, "%.1f", soundSpeedValue.floatValue * 10) + "X",
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // The lazy list below gets an upper height bound of 1000dp through heightIn, so it
            // measures with a finite maximum inside this non-scrolling column.
            Spacer(Modifier.height(10.dp))

            // 音色列表
            LazyColumn(
                modifier = Modifier.heightIn(max = 1000.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                // One VoiceItem is emitted per entry in taskList, in list order, each with the
                // same saved id and player.
                items(taskList) { voice ->
                    // 点击音色条目后选中并试听
                    ComposeHelper.VoiceItem(voice, savedVoiceId.value, exoPlayer) { voiceId ->
                        currentVoiceId.value = voiceId
                        // outputText holds the selected voice id, not any output text. A later tap
                        // on another voice overwrites it.
                        outputText = voiceId
                    }
                }
            }

        }
    }

    // 无额外内容
    @Composable
    override fun renderContent() {
    }

    // 渲染页面主体内容
    @Composable
    override fun renderBody(
        paddingValues: PaddingValues
    ) {
        // This call sits directly in the composable body, so it runs on every recomposition of
        // renderBody, passing the ARGB value of black each time.
        setStatusBarStyle(false, Color.Black.toArgb())

        // 配音合成结果标题
        val dubbingResultTitle = remember { mutableStateOf("") }
        // 配音合成结果链接
        val dubbingResultText = remember { mutableStateOf("") }
        // 配音合成结果代码
        val dubbingResultCode = remember { mutableIntStateOf(0) }
        // 合成结果弹框显示状态
        val dubbingResultVisible = remember { mutableStateOf(false) }
        // 配音合成中弹框显示状态
        val showProgressDialog = remember { mutableStateOf(false) }
        // The waiting dialog is shown while this flag is true. Dismissing it also clears the
        // result-sheet flag, so a dismissed wait leaves neither dialog on screen.
        if (showProgressDialog.value) {
            CreateWaitingDialog(
                description = "配音合成中",
                onDismiss = {
                    showProgressDialog.value = false
                    dubbingResultVisible.value = false
                }
            )
        }

        // "Open" hands the dubbing back as the result and closes this screen. "Save" hides the sheet and downloads using the current title,
        // link and code.
        if (dubbingResultVisible.value) {
            // 配音合成结果
            CreateDubbingFinishSheet(
                title = dubbingResultTitle.value,
                url = dubbingResultText.value,
                onOpenClick = {
                    dubbingResultVisible.value = false
                    // The dubbing goes back to the screen that asked for it (AINumberActivity).
                    setResult(RESULT_OK, Intent().putExtra("audio_name", dubbingResultTitle.value).putExtra("audio_url", dubbingResultText.value))
                    finish()
                },
                onSaveClick = {
                    dubbingResultVisible.value = false
                    viewModel.downloadDubbing(
                        this,
                        dubbingResultTitle.value,
                        dubbingResultText.value,
                        dubbingResultCode.intValue
                    )
                },
                onDismiss = {
                    dubbingResultVisible.value = false
                }
            )
        }

        // The background is applied before padding(paddingValues), so the black fill covers the
        // area under the scaffold insets, while the content stays inside them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .padding(paddingValues)
        ) {
            // 顶部导航栏
            TopBar(
                title = "AI主播配音",
                titleColor = Color.White,
                onBack = { finish() },
            )

            // 文案输入区域
            InputSection()

            // 音色与语速区域
            Box(modifier = Modifier.imePadding()) {
                // imePadding on this box pads the voice section by the keyboard's height while the
                // keyboard is open.
                VoiceSection()
            }
            // The gap and gradient that follow belong to the synthesis button. The gradient runs
            // top to bottom through three colour stops.
            Spacer(Modifier.height(20.dp))
//********************************************** 合成配音按钮***********************************************
            val color = Brush.verticalGradient(
                colors = listOf(
                    Color(0xFFFFA991),
                    Color(0xFFFFFFFF),
                    Color(0xFFBEB8FF)
                )
            )

            // ActionDispatcher kind 1: a blank script or voice is refused; otherwise the waiting
            // dialog is shown and kuhu/audiosave gets inputText as the script, outputText as the
            // voice id and speechRate as the rate. Its answer (DispatchLambda kind 2) hides the
            // dialog either way: a url opens the result sheet, a refusal shows 合成失败.
            GradientButton(
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 15.dp),
                text = "合成配音",
                brush = color,
                cornerRadius = 12.dp,
                textColor = Color.Black,
                onClick = {
                    // (host, result sheet flag → arg2, waiting flag → arg1, url → arg3, kind)
                    ActionDispatcher(this@AIAnchorActivity, dubbingResultVisible, showProgressDialog, dubbingResultText, 1).invoke()
                }
            )
            // The tip is centered horizontally under the button by the column's align modifier,
            // with a 10dp gap above it.
            GenerateTip(
                    modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 10.dp),
            )
            //********************************************** 合成配音按钮***********************************************
            Spacer(Modifier.height(20.dp))
        }
    }
}

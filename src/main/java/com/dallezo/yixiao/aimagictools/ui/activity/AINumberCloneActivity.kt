/*
 * Runs a black, full-screen voice-clone dubbing screen in Compose: the user writes or picks a
 * script, chooses or records a cloned voice, sets a speed and asks the view model to synthesize
 * audio. renderBody lays out the header, the script section, the voice section and the synthesize
 * button, and owns the login, waiting and result dialogs for synthesis. RenderVoiceSection drives
 * the cloning flow: notice dialog, recording dialog, finish sheet, login check, then cloneVoice
 * with a waiting mask. State the sections share lives in activity fields such as scriptText,
 * speedRatio, recordedAudioPath, durationMs and maskVisible. Because those fields sit outside
 * composition, other code can change them, for example through setMaskVisible.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateAIAnchorContentBottomSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateCloneNoticeDialog
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateLoginDialog
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateRecordingFinishSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateDubbingFinishSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateVoiceRecordingDialog
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateWaitingDialog
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import app.ui.callbacks.NumberCloneDismissAction
import app.ui.lambda.IconPosition
import app.ui.lambda.rememberExoPlayer as rememberSimpleExoPlayer
import app.util.toast
import common.ValueSlider as CommonSlider
import session.UserSession
import titlebar.TopBar as WindHeader
import widget.GradientButton
import widget.IconTitle as SectionTitle
import widget.NovelTextField as CreateCloneTextField
import widget.PromptList as RenderPromptTemplates

class AINumberCloneActivity : BaseActivity() {

    /**
     * Shared by renderBody and RenderVoiceSection for synthesis, saving, the clone list, the
     * selected index and cloning; RenderScriptSection builds its own separate instance for
     * prompts.
     */
    @JvmField val viewModel: AIViewModel = AIViewModel()

    /**
     * The script to synthesize; the text field, the anchor sheet's confirm and a tapped prompt
     * template all overwrite it, and the synthesize button reads it.
     */
    @JvmField val scriptText = mutableStateOf("")

    //录音文件
    @JvmField val recordedAudioPath = mutableStateOf("")

    //录音时长
    @JvmField val durationMs = mutableLongStateOf(0L)

    /**
     * Set from the name typed in the recording finish sheet just before it is passed to
     * cloneVoice.
     */
    @JvmField val voiceName = mutableStateOf("")

    /**
     * Only read in this class, as the title handed to the dubbing result sheet.
     */
    val dubbingTitle = mutableStateOf("")

    /** The voice id picked in the timbre list (UiActionLambda2 kind 2 toggles it). */
    val outputTitle = mutableStateOf("")

    /**
     * Raw speed sent unscaled to synthesizeDubbing; the slider keeps it within 0.05 to 0.2 and the
     * label shows it times ten, so the starting 0.1 reads as 1.0X.
     */
    @JvmField val speedRatio = mutableFloatStateOf(0.1f)

    @Composable
    override fun renderContent() {

    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        // Called on every recomposition, so the status bar is reapplied whenever this body
        // redraws.
        setStatusBarStyle(false, Color.Black.toArgb())
        val activity = LocalActivity.current

        // Despite its name, this flag shows the login dialog when a logged-out user taps
        // synthesize.
        val isResultDialogVisible = remember { mutableStateOf(false) }
        val isLoading = remember { mutableStateOf(false) }

        // Opens the result sheet once synthesis returns an audio URL.
        val showDubbingResultDialog = remember { mutableStateOf(false) }

        // Holds the synthesized audio URL so the save action and the sheet both see the same
        // value.
        val dubbingAudioUrl = remember { mutableStateOf("") }

        // Maps the session's login flag to 1 or 0; the button and the effect below treat 0 as
        // logged out.
        val loginState = remember {
            derivedStateOf { if (UserSession.isLoggedIn) 1 else 0 }
        }

        if (isLoading.value) {
            // Dismissing only clears the flag; a later synthesis callback still stores the URL and
            // opens the result sheet.
            CreateWaitingDialog("配音合成中") { isLoading.value = false }
        }
        if (isResultDialogVisible.value) {
            CreateLoginDialog(
                context = this,
                fromSource = "video_gen",
                onDismissRequest = { isResultDialogVisible.value = false }
            )
        }
        if (showDubbingResultDialog.value) {
            // The first and third callbacks both just close the sheet, and the second saves the
            // audio at the current dubbingAudioUrl through the activity.
            CreateDubbingFinishSheet(
                dubbingTitle.value,
                dubbingAudioUrl.value,
                { showDubbingResultDialog.value = false },
                { viewModel.saveDubbingAudio(activity, dubbingAudioUrl.value) },
                { showDubbingResultDialog.value = false }
            )
        }
        // Re-runs whenever the login value changes, so the login dialog closes once the user
        // becomes logged in.
        LaunchedEffect(loginState.value) {
            if (loginState.value != 0) isResultDialogVisible.value = false
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .padding(top = paddingValues.calculateTopPadding())
        ) {
            WindHeader(
                title = "克隆音色配音",
                titleColor = Color.White,
                onBack = { finish() }
            )
            RenderScriptSection()
            RenderVoiceSection()
            Spacer(modifier = Modifier.weight(1f))
            GradientButton(
                Modifier
                    .height(50.dp)
                    .padding(horizontal = 15.dp),
                "合成配音",
                Brush.horizontalGradient(listOf(Color(0xFF82CCF8), Color.White, Color(0xFFBEB8FF))),
                12.dp,
                Color.Black
            ) {
                // Logged-out users get the login dialog and no request is sent.
                if (loginState.value == 0) {
                    isResultDialogVisible.value = true
                } else {
                    // The wait dialog stays up until the callback below runs or the user dismisses
                    // it.
                    isLoading.value = true
                    // On return, clears loading first, then stores the URL, then shows the sheet,
                    // so the sheet never opens with an empty URL.
                    viewModel.synthesizeDubbing(scriptText.value, speedRatio.floatValue) { audioUrl ->
                        isLoading.value = false
                        dubbingAudioUrl.value = audioUrl
                        showDubbingResultDialog.value = true
                    }
                }
            }
            Spacer(modifier = Modifier.height(40.dp))
        }
    }

    @Composable
    fun RenderScriptSection() {
        // This local instance is remembered for the section's lifetime and is separate from the
        // activity's viewModel field.
        val viewModel = remember { AIViewModel() }
        val marketingPrompts = remember { viewModel.marketingPrompts }
        // Simply mirrors scriptText so the text field recomposes when any of its writers changes
        // it.
        val anchorComposeState = remember {
            derivedStateOf {
                scriptText.value
            }
        }
        val showAnchorSheet = remember { mutableStateOf(false) }
        // Confirming replaces the whole script with the sheet's content rather than appending it.
        if (showAnchorSheet.value) {
            CreateAIAnchorContentBottomSheet(
                this,
                onConfirm = { content ->
                    scriptText.value = content
                    showAnchorSheet.value = false
                },
                onDismiss = { showAnchorSheet.value = false })
        }
        // Keyed on Unit, so the prompt list is filled once when the section enters composition.
        LaunchedEffect(Unit) { viewModel.populateMarketingPrompts() }
        Column(
            modifier = Modifier.padding(horizontal = 15.dp)
        ) {
            // The button callback opens the anchor sheet; the change callback writes every edit
            // straight into scriptText.
            CreateCloneTextField(
                anchorComposeState.value,
                TextStyle(color = Color.White, fontSize = 14.sp),
                "请输入小说故事推文的内容，点击“立即创作”按钮即可一键成片。",
                5000,
                "AI生成口播文案",
                { showAnchorSheet.value = true },
                { newText -> scriptText.value = newText }
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Choosing a template replaces the current script entirely.
            RenderPromptTemplates(marketingPrompts) { selectedPrompt ->
                scriptText.value = selectedPrompt
            }
        }
    }

    @Composable
    fun RenderVoiceSection() {
        // Read by the list and the empty check, so new clone results redraw this section.
        val cloneMaterialList = remember { derivedStateOf { viewModel.cloneMaterialList.value } }
        val context = LocalContext.current
        // 登录状态变化时刷新
        val loginState by remember {
            derivedStateOf { if (UserSession.isLoggedIn) 1 else 0 }
        }
        // Null when the list is empty; otherwise the item at selectedVoiceIndex, for example index
        // 2 gives the third voice.
        val selectedVoice = remember {
            derivedStateOf {
                viewModel.cloneMaterialList.value.takeIf { it.isNotEmpty() }
                    ?.get(viewModel.selectedVoiceIndex.intValue)
            }
        }
        // Marks the item whose recordUrl matches; it changes only on a tap, so the mark stays
        // after playback ends.
        val playingUrl = remember { mutableStateOf("") }
        // Despite the name, this is just the current speedRatio value, read by the slider and its
        // label.
        val showVoiceSpeedDialog = remember {
            derivedStateOf {
                speedRatio.floatValue
            }
        }
        // The player is bound to this composition's lifecycle owner, and every item tap reuses it.
        val exoPlayer = rememberSimpleExoPlayer(LocalLifecycleOwner.current.lifecycle)
        val showLoginDialog = remember { mutableStateOf(false) }
        // Not remembered: it is the activity's maskVisible state, so setMaskVisible can show or
        // hide this dialog from outside composition.
        val showWaitingDialog = maskVisible
        val showCloneNoticeDialog = remember { mutableStateOf(false) }
        val showCloneVoiceRecordingDialog = remember { mutableStateOf(false) }
        val showCloneContentRecordingSheet = remember { mutableStateOf(false) }

        if (showLoginDialog.value) {
            CreateLoginDialog(
                context = this,
                fromSource = "video_gen",
                onDismissRequest = { showLoginDialog.value = false }
            )
        }
        if (showWaitingDialog.value) {
            CreateWaitingDialog(
                description = "声音克隆中",
                onDismiss = { showWaitingDialog.value = false }
            )
        }
        if (showCloneNoticeDialog.value) {
            CreateCloneNoticeDialog(

                onDismiss = {
                    showCloneNoticeDialog.value = false
                },
                onStartRecord = NumberCloneDismissAction(this, showCloneNoticeDialog, showCloneVoiceRecordingDialog, 0)
            )
        }
        if (showCloneVoiceRecordingDialog.value) {

            CreateVoiceRecordingDialog(
                this,
                onFinish = { _, audioPath, duration ->
                    showCloneContentRecordingSheet.value = true
                    showCloneVoiceRecordingDialog.value = false
                    recordedAudioPath.value = audioPath
                    durationMs.longValue = duration
                },
                onDismiss = {
                    showCloneVoiceRecordingDialog.value = false
                },
            )
        }

        if (showCloneContentRecordingSheet.value) {
            CreateRecordingFinishSheet(
                recordPath = recordedAudioPath.value,
                recordDuration = durationMs.longValue,
                onRecording = {
                    showCloneContentRecordingSheet.value = false
                    showCloneNoticeDialog.value = true
                },
                onFinish = { name ->
                    voiceName.value = name
                    if (loginState == 0) {
                        // The finish sheet stays open behind the login dialog, so the user can
                        // finish again after logging in.
                        showLoginDialog.value = true
                    } else {
                        showCloneContentRecordingSheet.value = false
                        showWaitingDialog.value = true
                        // The recording duration, in milliseconds as text, is sent as the text
                        // argument.
                        viewModel.cloneVoice(
                            context = context,
                            voiceName = voiceName.value,
                            audioPath = recordedAudioPath.value,
                            text = durationMs.longValue.toString()
                        ) {
                            // Only this completion clears the mask; if it never runs, the wait
                            // dialog stays until dismissed.
                            showWaitingDialog.value = false
                            toast("克隆成功")
                        }
                    }
                },
                onDismiss = { showCloneContentRecordingSheet.value = false },
            )
        }
        // Keyed on loginState, so the clone login dialog closes as soon as login succeeds.
        LaunchedEffect(loginState) {
            if (loginState != 0) showLoginDialog.value = false
        }
        // Runs once, so a user who logs in later does not trigger this fetch from here.
        LaunchedEffect(Unit) {
            if (loginState != 0) viewModel.fetchCloneMaterialList()
        }
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)
            ) {
                SectionTitle(
                    Modifier.align(Alignment.CenterStart),
                    2131231082,
                    "选择音色",
                    TextStyle(color = Color.White, fontSize = 14.sp),
                    IconPosition.LEFT
                )
                // The add icon starts the cloning flow at the notice dialog.
                Image(
                    painter = painterResource(id = R.drawable.create_item_add_svg),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable { showCloneNoticeDialog.value = true }
                )
            }
            Row(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .fillMaxWidth()
                    .background(Color(0xFF1B1B1B), RoundedCornerShape(6.dp))
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = 2131231553),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = "请注意，超过1年未使用的音色将被清除",
                    color = Color(0xFFFAAD14),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            Spacer(modifier = Modifier.height(30.dp))
            // With no cloned voices, the speed row and the list are both hidden and only the empty
            // view shows.
            if (cloneMaterialList.value.isEmpty()) {
                RenderEmptyView()
            } else {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "语速",
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // Writes the chosen value straight back into speedRatio, which in turn feeds
                    // the slider and the label.
                    CommonSlider(
                        Modifier
                            .padding(horizontal = 15.dp)
                            .weight(1f),
                        showVoiceSpeedDialog.value,
                        { finalValue ->
                            speedRatio.floatValue = finalValue
                        },
                        0.05f..0.2f
                    )
                    // Multiplies by ten for display, so the 0.05 to 0.2 range shows as roughly
                    // 0.5X to 2X.
                    Text(
                        text = "${showVoiceSpeedDialog.value * 10}X",
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
                // The list height is capped at 1000dp, with 15dp gaps between items.
                LazyColumn(
                    modifier = Modifier
                        .heightIn(max = 1000.dp)
                        .padding(horizontal = 15.dp),
                    verticalArrangement = Arrangement.spacedBy(15.dp)
                ) {
                    // Selection compares items with ==, so the highlight follows item equality
                    // rather than the index.
                    itemsIndexed(cloneMaterialList.value) { index, item ->
                        CloneVoiceItem(
                            item,
                            selectedVoice.value == item,
                            playingUrl.value == item.recordUrl
                        ) {
                            // Tapping both selects the voice for later use and previews its
                            // recording.
                            viewModel.selectedVoiceIndex.intValue = index
                            playingUrl.value = item.recordUrl
                            // Replaces whatever the player held, so only one preview plays at a
                            // time.
                            exoPlayer.setMediaItem(MediaItem.fromUri(item.recordUrl))
                            exoPlayer.prepare()
                            exoPlayer.play()
                        }
                    }
                }
            }
        }
    }

    /** The cloning wait dialog's flag (RenderVoiceSection shows it; CloneResultCallback clears it). */
    @JvmField val maskVisible = mutableStateOf(false)

    /**
     * Gives non-Compose callers a plain setter; a change here recomposes RenderVoiceSection's
     * waiting dialog.
     */
    fun setMaskVisible(visible: Boolean) {
        maskVisible.value = visible
    }

    /**
     * Forwards to the app's toast helper so outside callers can show a message through this
     * activity.
     */
    fun showToast(text: String) {
        toast(text)
    }

    /** The chosen audio's name and duration, which app.compose.wrappers.ViewLambda kind 3 stores. */
    val audioName = mutableStateOf("")
    /**
     * An Int counter, separate from the Long durationMs that the recording flow fills.
     */
    val audioDuration = androidx.compose.runtime.mutableIntStateOf(0)

    companion object {
        // Matches the value loginState uses for a logged-out user.
        const val DEFAULT_STATE = 0

        /** The number a state holds (the clone's recording duration, sent as the clone's record time). */
        @JvmStatic fun selectedIndexOf(state: androidx.compose.runtime.State<*>): Int = (state.value as Number).toInt()
    }

}

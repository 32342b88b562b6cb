/*
 * Builds a screen where the user supplies a video and a dubbing audio, then hands both to a
 * NumberHuman task. The shared state is held in the activity's Compose state fields: audioFileUri
 * holds the video and audioUrl the dubbing, and renderBody recomposes from them. It shows the
 * dubbing-type tiles while audioUrl is blank and the chosen-audio card otherwise. Values arrive
 * from the content pickers, from child activities through onActivityResult, and from the action
 * objects that receive this activity. The start button passes a login check, then startMaking
 * validates both values and uploads the video and, when local, the audio one after the other.
 * openTask then launches TaskLoadingActivity with the resulting addresses.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import app.ui.callbacks.UriPickCallback2
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.OptIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.compose.PlayerSurface
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateDubbingFinishSheet
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateLoginDialog
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateUploadVideoDialog
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateWaitingDialog
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import session.UserSession
import components.GenerateTip as FooterContent
import components.IconTitle
import app.ui.lambda.rememberExoPlayer
import app.ui.lambda.prepareUri
import titlebar.TopBar as TitleBar
import app.aitools.AiApi
import app.ui.callbacks.AINumberLauncherAction
import app.ui.callbacks.NumberPermissionAction
import app.upload.UploadAction
import app.util.toast
import util.formatDuration
import widget.GradientButton
import java.io.File

/**
 * Every field the UI reads is a Compose state object, so assignments made in launcher callbacks or
 * in onActivityResult recompose the screen with no other notification step.
 */
class AINumberActivity : BaseActivity() {

    /**
     * Holds the video, not audio; Uri.EMPTY is the "no video yet" marker that both
     * CreateVideoUploadContent and startMaking test by equality.
     */
    @JvmField val audioFileUri = mutableStateOf(Uri.EMPTY)

    val audioName = mutableStateOf("")
    /**
     * A blank value means no dubbing is chosen: renderBody then shows the type tiles, and
     * startMaking refuses to run.
     */
    val audioUrl = mutableStateOf("")
    val audioDuration = mutableIntStateOf(0)
    val audioCreate = mutableStateOf("")

    /**
     * Private, and written through setWaitingVisible; renderBody reads it to show or hide the
     * waiting dialog.
     */
    private val waitingVisible = mutableStateOf(false)
    /**
     * Only renderBody reads this to show the finish sheet; the sheet's callbacks set it back to
     * false.
     */
    val dubbingFinishVisible = mutableStateOf(false)

    @JvmField val viewModel: AIViewModel = AIViewModel()

    /**
     * Public so that code holding this activity can raise or drop the waiting dialog without
     * reaching the private state.
     */
    fun setWaitingVisible(visible: Boolean) {
        this.waitingVisible.value = visible
    }

    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                // GetContent hands back null when the picker is cancelled, so a cancel keeps
                // whatever video was already set.
                audioFileUri.value = uri
            }
        }

    /**
     * The picked audio becomes the dubbing (audioUrl); the video stays in audioFileUri.
     */
    val pickAudioLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                // The raw content URI string is stored as is; startMaking later sees its "content"
                // scheme and uploads it before opening the task.
                audioUrl.value = uri.toString()
            }
        }

    /**
     * The "视频音频配音" tile's picker: the audio track of the picked video is extracted, uploaded
     * and becomes the dubbing (UriPickCallback2 variant 1).
     */
    val pickVideoAudioLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> UriPickCallback2(this, 1).onResult(uri) }

    // Shown once an audio has been chosen: playback, details and a button to change it.
    @Composable
    fun CreateSelectAudioContent() {
        // These derived values re-read the activity's state fields, so the card updates when
        // onActivityResult fills in new audio details.
        val name by remember { derivedStateOf { audioName.value } }
        val duration by remember { derivedStateOf { audioDuration.intValue } }
        val createTime by remember { derivedStateOf { audioCreate.value } }
        // Local to this composable, so the play or pause icon resets whenever the card leaves
        // composition, for example after "更换" clears audioUrl.
        var isPlaying by remember { mutableStateOf(false) }
        // Remembers which address was last given to the player, so the play branch can skip
        // preparing it again.
        var preparedUrl by remember { mutableStateOf("") }
        // The player is tied to the activity lifecycle taken from LocalLifecycleOwner.
        val player = rememberExoPlayer(LocalLifecycleOwner.current.lifecycle)

        Column(modifier = Modifier.padding(horizontal = 15.dp).fillMaxWidth()) {
            Box(modifier = Modifier.fillMaxWidth()) {
                IconTitle(
                    iconRes = 2131231151,
                    title = "选择配音",
                    textStyle = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium),
                )
                Row(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "我的音频",
                        color = Color(0xFF999999),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    )
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        tint = Color(0xFF999999),
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                modifier = Modifier.fillMaxWidth().height(80.dp)
                    .background(Color(0xFF2C2C2C), RoundedCornerShape(12.dp))
                    .border(1.dp, Color(0xFF433D4D), RoundedCornerShape(12.dp))
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier.size(44.dp).background(Color(0xFF7C6FFC), RoundedCornerShape(22.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(if (isPlaying) 2131231417 else 2131231418),
                        contentDescription = "",
                        modifier = Modifier.clickable {
                            if (isPlaying) {
                                // Pausing leaves preparedUrl untouched, so the next tap resumes
                                // the same media instead of loading it again.
                                player.pause()
                            } else {
                                // The media is set again only when audioUrl differs from what was
                                // loaded, so a paused audio resumes where it stopped.
                                if (preparedUrl != audioUrl.value) {
                                    player.prepareUri(Uri.parse(audioUrl.value))
                                    preparedUrl = audioUrl.value
                                }
                                player.play()
                            }
                            // The flag is flipped after the player call in both branches, so the
                            // icon always shows the action the next tap will take.
                            isPlaying = !isPlaying
                        },
                        contentScale = ContentScale.None,
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
                Column {
                    Text(text = name, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = "${formatDuration(duration)}  $createTime",
                        color = Color(0xFF999999),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    )
                }
                // The weighted spacer pushes the "更换" button to the row's right edge, whatever the
                // name's length.
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier.width(51.dp).height(28.dp)
                        .background(Color(0xFF474747), RoundedCornerShape(6.dp))
                        .border(
                            1.dp,
                            Brush.linearGradient(listOf(Color(0xFF6FD0F7), Color(0xFFBABFFD))),
                            RoundedCornerShape(6.dp),
                        )
                        .clickable { audioUrl.value = "" },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = "更换", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                }
            }
        }
    }

    // Shown while no audio is chosen: the four ways to create the dubbing.
    @Composable
    fun CreateDubbingTypeContent() {
        val activity = LocalActivity.current
        // Maps the session flag to 1 (logged in) or 0; the click handlers below compare against 0.
        val loginState by remember { derivedStateOf { if (UserSession.isLoggedIn) 1 else 0 } }
        var showLoginDialog by remember { mutableStateOf(false) }

        // LocalActivity can be null outside an activity host, so the login dialog is shown only
        // when one is present.
        if (showLoginDialog && activity != null) {
            CreateLoginDialog(activity, "video_gen") { showLoginDialog = false }
        }

        // Reruns whenever loginState changes; once it turns nonzero, an open login prompt is
        // closed without user action.
        LaunchedEffect(loginState) {
            if (loginState != 0) {
                showLoginDialog = false
            }
        }

        Column(modifier = Modifier.padding(horizontal = 15.dp).fillMaxWidth()) {
            Box(modifier = Modifier.fillMaxWidth()) {
                IconTitle(
                    iconRes = 2131231151,
                    title = "选择配音",
                    textStyle = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium),
                )
                // The "我的音频" header opens MyRecordingActivity for its result (AINumberLauncherAction kind 0).
                Row(
                    modifier = Modifier.align(Alignment.CenterEnd).clickable { startActivityForResult(Intent(this@AINumberActivity, MyRecordingActivity::class.java), mode) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "我的音频",
                        color = Color(0xFF999999),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    )
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        tint = Color(0xFF999999),
                    )
                }
            }

            Spacer(modifier = Modifier.height(10.dp))

            Row(horizontalArrangement = Arrangement.spacedBy(20.dp)) {
                Column(
                    modifier = Modifier.height(106.dp).weight(1f)
                        .background(Color(0xFF1D1D1D), RoundedCornerShape(12.dp))
                        .clickable { startActivityForResult(Intent(this@AINumberActivity, AIAnchorActivity::class.java), mode) },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(painter = painterResource(2131230880), contentDescription = "")
                    Spacer(modifier = Modifier.height(5.dp))
                    Text(
                        text = "AI主播配音",
                        color = Color(0xFF999999),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    )
                }
                Column(
                    modifier = Modifier.height(106.dp).weight(1f)
                        .background(Color(0xFF1D1D1D), RoundedCornerShape(12.dp))
                        .clickable { startActivityForResult(Intent(this@AINumberActivity, AINumberCloneActivity::class.java), mode) },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(painter = painterResource(2131230881), contentDescription = "")
                    Spacer(modifier = Modifier.height(5.dp))
                    Text(
                        text = "克隆音色配音",
                        color = Color(0xFF999999),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    )
                }
            }

            Spacer(modifier = Modifier.height(20.dp))

            Row(horizontalArrangement = Arrangement.spacedBy(20.dp)) {
                Column(
                    modifier = Modifier.height(106.dp).weight(1f)
                        .background(Color(0xFF1D1D1D), RoundedCornerShape(12.dp))
                        .clickable(onClick = AINumberLauncherAction(this@AINumberActivity, this@AINumberActivity, 3)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(painter = painterResource(2131230882), contentDescription = "")
                    Spacer(modifier = Modifier.height(5.dp))
                    Text(
                        text = "录音配音",
                        color = Color(0xFF999999),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    )
                }
                Column(
                    modifier = Modifier.height(106.dp).weight(1f)
                        .background(Color(0xFF1D1D1D), RoundedCornerShape(12.dp))
                        .clickable {
                            // Only this tile is gated on login here; the other tiles start their
                            // flows whether or not the user is logged in.
                            if (loginState == 0) {
                                showLoginDialog = true
                            } else {
                                pickVideoAudioLauncher.launch("video/*")
                            }
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(painter = painterResource(2131230883), contentDescription = "")
                    Spacer(modifier = Modifier.height(5.dp))
                    Text(
                        text = "视频音频配音",
                        color = Color(0xFF999999),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    )
                }
            }
        }
    }

    @OptIn(UnstableApi::class)
    @Composable
    fun CreateVideoUploadContent() {
        // Derived from audioFileUri so this section recomposes whenever a new video is set or
        // cleared.
        val fileUri by remember { derivedStateOf { audioFileUri.value } }
        val player = rememberExoPlayer()

        // The same state object is given to each NumberPermissionAction, which is how those
        // actions open or close the dialog.
        val showUpload = remember { mutableStateOf(false) }

        // Runs on every composition of this function, including while fileUri is still Uri.EMPTY,
        // so the player is always given the current value.
        player.prepareUri(fileUri)

        // The upload dialog's actions are NumberPermissionAction's kinds: dismissing hides it,
        // recording opens the camera after the camera permission, uploading opens the video picker
        // after the storage permission.
        if (showUpload.value) {
            CreateUploadVideoDialog(
                onDismissed = NumberPermissionAction(this, showUpload, 2),
                onRecording = NumberPermissionAction(this, showUpload, 0),
                onUpload = NumberPermissionAction(this, showUpload, 1),
            )
        }

        Box(
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 20.dp).fillMaxWidth().height(136.dp)
                .background(Color(0xFF1D1D1D), RoundedCornerShape(12.dp))
                .border(0.5.dp, Color(0xFF433D4D), RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {

            // Uri.EMPTY means no video, so a placeholder is shown instead of the player surface.
            if (fileUri == Uri.EMPTY) {
                Image(
                    painter = painterResource(2131230845),
                    contentDescription = "",
                    modifier = Modifier.clickable(onClick = NumberPermissionAction(this@AINumberActivity, showUpload, 4)),
                )
            } else {
                Box(modifier = Modifier.align(Alignment.Center)) {
                    PlayerSurface(
                        player = player,
                        modifier = Modifier.padding(15.dp).fillMaxHeight().aspectRatio(0.5625f)
                            .align(Alignment.BottomStart),
                    )
                }
                Image(
                    painter = painterResource(2131230946),
                    contentDescription = "",
                    modifier = Modifier.padding(3.dp).align(Alignment.TopEnd)
                        .clickable { audioFileUri.value = Uri.EMPTY },
                )
            }
        }
    }

    // This page has no bottom bar.
    @Composable
    override fun renderContent() {
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        // Drops the waiting flag when this body leaves composition, so a still-pending upload
        // cannot leave the dialog flag set.
        DisposableEffect(Unit) {
            onDispose { setWaitingVisible(false) }
        }

        val loginState by remember { derivedStateOf { if (UserSession.isLoggedIn) 1 else 0 } }
        // Fixed text; the waiting dialog always shows "音频提取中", even while startMaking's video
        // upload is running.
        val waitingText by remember { mutableStateOf("音频提取中") }
        var showLoginDialog by remember { mutableStateOf(false) }

        // A separate login prompt from the one in CreateDubbingTypeContent, raised by the start
        // button.
        if (showLoginDialog) {
            CreateLoginDialog(this, "video_gen") { showLoginDialog = false }
        }

        if (waitingVisible.value) {
            // The dismiss callback hides the dialog but does not stop any upload already started.
            CreateWaitingDialog(description = waitingText) { setWaitingVisible(false) }
        }

        if (dubbingFinishVisible.value) {

            // The sheet shows the current dubbing address and name; of its three callbacks, only
            // onDismiss also closes the activity.
            CreateDubbingFinishSheet(
                url = audioUrl.value,
                title = audioName.value,
                onOpenClick = {
                    dubbingFinishVisible.value = false

                },
                onSaveClick = { dubbingFinishVisible.value = false },
                onDismiss = {
                    dubbingFinishVisible.value = false
                    finish()
                },
            )
        }

        // Same rule as in CreateDubbingTypeContent: a nonzero loginState closes this screen's
        // login prompt.
        LaunchedEffect(loginState) {
            if (loginState != 0) {
                showLoginDialog = false
            }
        }

        Column(
            modifier = Modifier.fillMaxSize().background(Color.Black)
                .padding(top = paddingValues.calculateTopPadding()),
        ) {
            TitleBar(title = "123口播数字人", titleColor = Color.White, onBack = { finish() })

            CreateVideoUploadContent()

            // The single switch between the two dubbing sections; isBlank means a whitespace-only
            // address also counts as no dubbing.
            if (audioUrl.value.isBlank()) {
                CreateDubbingTypeContent()
            } else {
                CreateSelectAudioContent()
            }

            // Takes the leftover height, so the start button and footer always sit at the bottom
            // of the screen.
            Spacer(modifier = Modifier.weight(1f))

            // The button acts only when logged in, and then starts the making (startMaking). While
            // loginState is 0 it opens the login prompt instead.
            GradientButton(
                modifier = Modifier.padding(horizontal = 15.dp).fillMaxWidth().height(50.dp),
                text = "开始制作",
                brush = Brush.horizontalGradient(
                    listOf(Color(0xFF82CCF8), Color(0xFFFFFFFF), Color(0xFFBEB8FF)),
                ),
                textColor = Color.Black,
                onClick = {
                    if (loginState == 0) {
                        showLoginDialog = true
                    } else {
                        startMaking()
                    }
                },
            )

            FooterContent()

            Spacer(modifier = Modifier.height(50.dp))
        }
    }

    /**
     * Used as the request code for the child activities; it is read only at click time, long after
     * construction.
     */
    val mode = 1

    /**
     * "开始制作": no video gives "请上传视频", no dubbing "请选择配音". Otherwise the video is uploaded
     * (then the dubbing, when it is a file on this device) and TaskLoadingActivity starts the
     * NumberHuman task with both addresses, as VideoUploadLambda and ProcessorHolder(16) do.
     */
    private fun startMaking() {
        // The checks run in order, so with neither value set the user sees only the video message.
        if (audioFileUri.value == Uri.EMPTY) {
            toast("请上传视频")
            return
        }
        if (audioUrl.value.isBlank()) {
            toast("请选择配音")
            return
        }
        // Both the waiting flag and BaseActivity's showLoading are raised before the upload
        // starts.
        setWaitingVisible(true)
        showLoading("上传视频中...")
        // The video upload runs first; its callback gets the uploaded video address, and only then
        // is the dubbing examined.
        AiApi.getOssToken(UploadAction(this, this, 0, audioFileUri.value) { videoUrl ->
            val audio = Uri.parse(audioUrl.value)
            // Local dubbing, from the audio picker (content) or from a file path, is uploaded next
            // and its address passed on, while any other scheme, such as an http(s) address, is
            // sent unchanged.
            if (audio.scheme == "content" || audio.scheme == "file") {
                // This nested upload starts only inside the video callback, so openTask always
                // receives both finished addresses.
                AiApi.getOssToken(UploadAction(this, this, 0, audio) { openTask(videoUrl, it) })
            } else {
                openTask(videoUrl, audioUrl.value)
            }
        })
    }

    private fun openTask(videoUrl: String, audio: String) {
        // The waiting flag is cleared before launching; this activity is not finished, so it stays
        // on the back stack below TaskLoadingActivity.
        setWaitingVisible(false)
        val intent = Intent(this, TaskLoadingActivity::class.java)
        intent.putExtra("task_id", "")
        // TaskLoadingActivity receives the task type and both media addresses as string extras.
        intent.putExtra("task_type", "NumberHuman")
        intent.putExtra("video_url", videoUrl)
        intent.putExtra("audio_url", audio)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any child result with RESULT_OK is applied, whichever
        // tile opened it.
        if (resultCode == Activity.RESULT_OK) {
            data?.let {
                // A returned file path becomes a file URI for the video slot, replacing any video
                // picked earlier.
                it.getStringExtra("file_path")?.let {
                    val file = File(it)
                    audioFileUri.value = Uri.fromFile(file)
                }

                // Each extra is applied only when present, so a partial result keeps the earlier
                // values of the missing fields.
                it.getStringExtra("audio_name")?.let {
                    audioName.value = it
                }

                // A non-blank audio_url switches renderBody from the type tiles to
                // CreateSelectAudioContent.
                it.getStringExtra("audio_url")?.let {
                    audioUrl.value = it
                }

                it.getStringExtra("audio_duration")?.let {
                    // The duration comes as a string and is parsed with String.toInt, so it must
                    // be a plain base-10 integer, for example "42" becomes 42.
                    audioDuration.intValue = it.toInt()
                }

                it.getStringExtra("audio_create")?.let {
                    audioCreate.value = it
                }
            }

        }
    }
}

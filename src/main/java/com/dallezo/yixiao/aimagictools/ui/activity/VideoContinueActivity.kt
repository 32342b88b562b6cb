/*
 * Builds a black screen for extending an existing video: the user types a prompt, picks 720P or
 * 1080P and taps the gradient button. renderBody keeps the prompt, the resolution, a login marker
 * and the login dialog's visibility as Compose state. PromptInput and ResolutionOptions send their
 * values up to renderBody through callbacks, and the button passes that state to a click handler.
 * continueVideo reads the task id from the launching intent, checkVip gates the request on
 * membership, and postContinueTask sends a JSON request, then opens TaskLoadingActivity with the
 * returned id or shows the error.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import androidx.compose.foundation.background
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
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

import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateLoginDialog

import session.UserSession
import components.IconTextButton
import titlebar.TopBar as TitleBar
import widget.GradientButton as ButtonCommon
import components.IconTitle as IconTextRow
import components.PromptTextField as TextField
import android.content.Context
import android.content.Intent
import android.util.ArrayMap
import app.aitools.ServiceProvider
import app.config.AppConfig
import app.render.RxUtils
import app.ui.ComposeHelper
import app.ui.callbacks.ClickActionLambda
import app.ui.callbacks.ForwardingCallback
import app.util.GsonHolder
import com.ql.recovery.http.response.ResponseTransformer
import com.tencent.mmkv.MMKV
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Expects the launching intent to carry a "task_id" extra. Without it, continueVideo stops with an
 * error instead of sending a request.
 */
class VideoContinueActivity : BaseActivity() {

    @Composable
    override fun renderContent() {
    }


    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        // Sets the status bar to black to match the page background. It runs on every
        // recomposition of renderBody.
        setStatusBarStyle(false, Color.Black.toArgb())
        val context = LocalContext.current
        val prompt = remember { mutableStateOf("") }
        // Starts at "720P", the same value as ResolutionOptions' initial selection. That component
        // also reports its selection once on first composition.
        val resolution = remember { mutableStateOf("720P") }
        // Is 1 when the user is logged in and 0 otherwise. remember computes it only once, so a
        // later login changes it only if something writes to it.
        val waitTime = remember { mutableIntStateOf(if (UserSession.isLoggedIn) 1 else 0) }
        val loginDialogVisible = remember { mutableStateOf(false) }
        // Restarts whenever waitTime changes. For example, if the dialog is open at 0 and the
        // value becomes 1, the dialog is hidden.
        LaunchedEffect(waitTime.intValue) {
            if (waitTime.intValue > 0) {
                loginDialogVisible.value = false
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .padding(top = paddingValues.calculateTopPadding())
        ) {
            // The back action closes this activity.
            TitleBar(title = "续写视频", titleColor = Color.White, onBack = { finish() })
            // Receives the prompt already trimmed, so surrounding spaces never reach the request.
            PromptInput { prompt.value = it }
            Spacer(Modifier.height(20.dp))
            ResolutionOptions { resolution.value = it }
            // Pushes the action button and the note to the bottom of the screen
            Spacer(Modifier.weight(1f))
            ButtonCommon(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                text = "续写视频",
                brush = Brush.horizontalGradient(
                    listOf(Color(0xFFB3AFBD), Color(0xFF635D73), Color(0xFF433957))
                ),
                textColor = Color.White,
                startIcon = painterResource(R.drawable.ic_video),
                // ClickActionLambda kind 2: without a count the login dialog, else continueVideo's checks
                // and the member's request (E.o0_2 kind 7).
                onClick = { ClickActionLambda(this@VideoContinueActivity, waitTime, loginDialogVisible, prompt, resolution, context)() },
            )
            Spacer(Modifier.height(10.dp))
            // Tells the user that only a 5-second extension of the original video is supported.
            Text(
                text = "注：仅支持对原视频续写5s",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(30.dp))
        }


        // The dialog is declared after the Column, so it draws on top of the page. Its dismiss
        // callback clears the flag that shows it.
        if (loginDialogVisible.value) {
            CreateLoginDialog(this) { loginDialogVisible.value = false }
        }
    }

    /**
     * Keeps the raw text locally so the field shows exactly what was typed, while the caller gets
     * the cleaned value.
     */
    @Composable
    fun PromptInput(onPromptChange: (String) -> Unit) {
        // Holds the text as typed; the caller receives it without leading or trailing
        // whitespace.
        val promptText = remember { mutableStateOf("") }
        // Passed to the field as its maxLength.
        val maxChar = 200
        Column(
            modifier = Modifier
                .padding(horizontal = 15.dp)
        ) {
            IconTextRow(
                iconRes = R.drawable.ic_prompt,
                title = "提示词描述",
                textStyle = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            )
            Text(text = "请填写您的视频需要如何续写", color = Color(0xFF999999), fontSize = 11.sp)
            Spacer(modifier = Modifier.height(10.dp))
            TextField(
                value = promptText.value,
                textStyle = TextStyle(color = Color.White, fontSize = 12.sp, lineHeight = 20.sp),
                placeholder = "例如：猫继续以更多的能量和兴奋感跳舞，旋转着，彩色光效更加强烈。",
                maxLength = maxChar
            ) { value ->
                promptText.value = value
                // For example, typing "  dance " shows "  dance " in the field, but the caller
                // receives "dance". A prompt of only spaces becomes "".
                onPromptChange(value.trim())
            }
        }
    }

    @Composable
    fun ResolutionOptions(onResolutionChange: (String) -> Unit) {
        // This local selection drives the highlighting. The caller's resolution state changes only
        // through onResolutionChange.
        val selectedResolution = remember { mutableStateOf("720P") }
        // The list order fixes the layout: index 0 is the left button and index 1 the right.
        val resolutions = listOf("720P", "1080P")
        // Reports every change of the selection to the caller
        LaunchedEffect(selectedResolution.value) {
            // Also runs on first composition, so the caller gets "720P" before any tap.
            onResolutionChange(selectedResolution.value)
        }
        Column(
            modifier = Modifier
                .padding(horizontal = 15.dp)
        ) {
            IconTextRow(
                iconRes = R.drawable.ic_settings_outline,
                title = "分辨率设置",
                textStyle = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(10.dp))
            Row {
                // Both boxes have weight 1f, so the two options share the row width equally on
                // either side of the 20dp gap.
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // Marks this option as selected when it equals the current selection. A tap
                    // updates selectedResolution, which re-runs the LaunchedEffect above.
                    IconTextButton(
                        selectedResolution.value == resolutions[0],
                        resolutions[0],
                        Color(0xFF1D1D1D),
                        Color(0xFF433D4D)
                    ) { selectedResolution.value = resolutions[0] }
                }
                Spacer(modifier = Modifier.width(20.dp))
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    IconTextButton(
                        selectedResolution.value == resolutions[1],
                        resolutions[1],
                        Color(0xFF1D1D1D),
                        Color(0xFF433D4D)
                    ) { selectedResolution.value = resolutions[1] }
                }
            }
        }
    }

    /**
     * 续写：没有任务 id 时提示无法续写；会员才提交可灵续写任务（kie/generateVideoExtend），
     * 拿到新任务 id 后由生成中页面等待结果，失败时显示错误。
     */
    private fun continueVideo(context: Context, prompt: String, quality: String) {
        // This is null when the activity was opened without a "task_id" extra.
        val taskId = intent.getStringExtra("task_id")
        if (taskId == null) {
            showError("当前任务无法续写视频")
            return
        }
        // Set before the membership check, so it also changes for users who are sent to the
        // subscription page.
        ComposeHelper.tabKey = "video_gen"
        // The request is sent only when checkVip runs the action, that is, for members.
        checkVip { postContinueTask(context, taskId, prompt, quality) }
    }

    /** The member's continuation request (continueVideo, E.o0_2 kind 7): the new task opens on the loading screen. */
    fun postContinueTask(context: Context, taskId: String, prompt: String, quality: String) {
        run {
            val map = ArrayMap<String, Any>()
            map["taskId"] = taskId
            map["prompt"] = prompt
            // The label is lowercased for the request. For example, "1080P" is sent as "1080p".
            map["quality"] = quality.lowercase()
            // Every request asks for no watermark.
            map["watermark"] = false
            // Gson serialises the map into a JSON object with the keys taskId, prompt, quality and
            // watermark.
            val body = GsonHolder.GSON.toJson(map).toRequestBody("application/json; charset=utf-8".toMediaType())
            // Prefers the in-memory token. If it is blank, the token stored in MMKV under
            // "access_token" is used, and "" if nothing is stored there.
            val token = if (AppConfig.accessToken.isBlank()) {
                MMKV.defaultMMKV().decodeString("access_token", "") ?: ""
            } else {
                AppConfig.accessToken
            }
            // The service call goes through applySchedulers and handleResult before subscribing.
            // The first ForwardingCallback handles the success value and the second handles the
            // error message.
            RxUtils.applySchedulers(
                ServiceProvider.getInstance().service.postVideoContinueTask(token, body)
                    .compose(ResponseTransformer.handleResult())
            ).subscribe(ForwardingCallback({ newTaskId: Any? ->
                val loading = Intent(context, TaskLoadingActivity::class.java)
                // The returned value is cast to String and becomes the loading page's task_id.
                loading.putExtra("task_id", newTaskId as String)
                // These fixed extras label the new task as a video continuation for
                // TaskLoadingActivity.
                loading.putExtra("task_type", "VideoContinuation")
                loading.putExtra("func_type", "generateVideoExtend")
                startActivity(loading)
            }, 0), ForwardingCallback({ message: Any? -> showMessage(message as String) }, 1))
        }
    }

    /**
     * Routes the request's error text to the activity's error display.
     */
    fun showMessage(message: String) {
        showError(message)
    }

    /** 会员才继续；不是会员时打开开通会员页面。 */
    fun checkVip(action: () -> Any?) {
        // Membership is read when the method is called, not when the screen was composed.
        if (UserSession.vipState.value) {
            action()
        } else {
            // Opens the subscription screen by its class name. The action is skipped, so a
            // non-member's request is never sent.
            startActivity(Intent().setClassName(this, "com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscriptionActivity"))
        }
    }
}

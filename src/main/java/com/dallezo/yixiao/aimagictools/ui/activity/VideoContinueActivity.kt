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

import common.GlobalState
import components.IconTextButton
import components.TitleBar
import controls.ButtonCommon
import widgets.IconTextRow
import widgets.TextField

class VideoContinueActivity : BaseActivity() {

    @Composable
    override fun renderContent() {
    }


    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        setStatusBarStyle(false, Color.Black.toArgb())
        val context = LocalContext.current
        val prompt = remember { mutableStateOf("") }
        val resolution = remember { mutableStateOf("720P") }
        // Read once on first composition; later changes to GlobalState.waitTime are not picked up
        // by this screen.
        val waitTime = remember { mutableIntStateOf(GlobalState.waitTime) }
        val loginDialogVisible = remember { mutableStateOf(false) }
        // Reruns whenever waitTime changes and hides the login dialog once the count is positive,
        // so the dialog cannot stay open alongside a running wait.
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
            TitleBar(title = "续写视频", titleColor = Color.White, onBack = { finish() })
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
                icon = painterResource(R.drawable.ic_video),
                onClick = {
                    if (waitTime.intValue <= 0) {
                        loginDialogVisible.value = true
                    }
                },
            )
            Spacer(Modifier.height(10.dp))
            Text(
                text = "注：仅支持对原视频续写5s",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(30.dp))
        }


        // The dialog is composed only while the flag is true, and its dismiss callback clears the
        // flag to remove it.
        if (loginDialogVisible.value) {
            CreateLoginDialog(this) { loginDialogVisible.value = false }
        }
    }

    @Composable
    fun PromptInput(onPromptChange: (String) -> Unit) {
        // Holds the trimmed text, so the field and the caller both see the value without leading
        // or trailing whitespace.
        val promptText = remember { mutableStateOf("") }
        // Passed to TextField as the prompt's character limit.
        val maxChar = 200
        Column(
            modifier = Modifier
                .padding(horizontal = 15.dp)
        ) {
            IconTextRow(
                icon = R.drawable.ic_prompt,
                iconTitle = "提示词描述",
                iconTitleTextStyle = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            )
            Text(text = "请填写您的视频需要如何续写", color = Color(0xFF999999), fontSize = 11.sp)
            Spacer(modifier = Modifier.height(10.dp))
            TextField(
                prompt = promptText.value,
                style = TextStyle(color = Color.White, fontSize = 12.sp, lineHeight = 20.sp),
                hint = "例如：猫继续以更多的能量和兴奋感跳舞，旋转着，彩色光效更加强烈。",
                maxChar = maxChar
            ) { value ->
                promptText.value = value.trim()
                // The caller gets the trimmed value on every edit, and it starts as an empty
                // string.
                onPromptChange(promptText.value)
            }
        }
    }

    @Composable
    fun ResolutionOptions(onResolutionChange: (String) -> Unit) {
        // Starts at "720P" to match the caller's initial resolution, so both copies agree before
        // any tap.
        val selectedResolution = remember { mutableStateOf("720P") }
        // Index 0 is the left button and index 1 the right; the default above must be one of these
        // entries.
        val resolutions = listOf("720P", "1080P")
        // Reports every change of the selection to the caller
        LaunchedEffect(selectedResolution.value) {
            // This also runs on first composition, so the caller receives "720P" even if the user
            // never taps a button.
            onResolutionChange(selectedResolution.value)
        }
        Column(
            modifier = Modifier
                .padding(horizontal = 15.dp)
        ) {
            IconTextRow(
                icon = R.drawable.ic_settings_outline,
                iconTitle = "分辨率设置",
                iconTitleTextStyle = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Both boxes use weight 1f, so the two options share the row equally around the 20dp
            // gap.
            Row {
                Box(
                    modifier = Modifier.weight(1f)
                ) {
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
}

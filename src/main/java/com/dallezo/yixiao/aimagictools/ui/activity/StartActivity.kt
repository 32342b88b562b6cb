/*
 * Splash screen that hands showPrivacyDialog to StartAgreementChecker once, and draws the privacy
 * dialog over the background, logo, app name and slogan while that state is true. renderContent
 * separately requests the UI config and restores a saved access token into AppConfig. When a token
 * exists it also asks for the user status. It then fixes the channel id, resolving it once through
 * CommonUtils and caching it in the key-value store, and loads the teenager password through its
 * own MainViewModel. AgreementFlow runs the same action as the agree button, without showing the
 * dialog.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.aitools.AiApi
import app.ai.task.UserStatusHandler

import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.CreatePrivacyDialog
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel

import app.config.AppConfig

import app.util.CommonUtils
import app.ui.callbacks.StartAgreementAction
import app.ui.callbacks.StartAgreementChecker

/**
 * 启动页面
 */

class StartActivity : BaseActivity() {

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        setStatusBarStyle(false, null)

        val showPrivacyDialog = remember { mutableStateOf(false) }
        // Screen height in dp, used below to lift the logo column.
        val screenHeight = LocalConfiguration.current.screenHeightDp

        // LaunchedEffect(Unit) runs the check once when this body enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            StartAgreementChecker(this@StartActivity, showPrivacyDialog).check()
        }

        // 使用 Box 实现背景和布局的堆叠
        Box(modifier = Modifier
                .fillMaxSize()) {
            Image( painter = painterResource(id = R.drawable.start_page_bg), contentDescription = "启动页背景", modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The bottom padding is 40% of the screen height; for example, 800dp gives 320dp. This
            // pushes the centred logo column upward.
            Column (modifier = Modifier.align(Alignment.Center).padding(bottom = (screenHeight * 0.4).dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(id = 2131231502), contentDescription = "")
            Spacer(modifier = Modifier.height(15.dp))
            Text(text = getString(2131886111), color = Color.White, fontSize = 20.sp, fontFamily = FontFamily(Font(2131296258)))
        }
            Text(text = "未来已来，即刻启程", modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 60.dp),
                color = Color.White, fontSize = 16.sp, fontFamily = FontFamily(Font(2131296258))
            )
        }

        // Both actions receive the same state holder as the checker; index 0 is the agree action
        // and index 1 the disagree action.
        if (showPrivacyDialog.value) {
            // Agreeing starts the services and goes on to MainActivity; disagreeing closes the app.
            CreatePrivacyDialog(
                this,
                StartAgreementAction(this, showPrivacyDialog, 0),
                StartAgreementAction(this, showPrivacyDialog, 1)
            )
        }
    }

    /**
     * Constructed directly, not through ViewModelProvider as PasswordActivity does, so it belongs
     * to this activity instance alone.
     */
    val viewModel = MainViewModel()

    /** A user who agreed before goes through the same start as one who just agreed. */
    suspend fun AgreementFlow() {
        // No dialog is on screen here, so a fresh throwaway state is passed. Index 0 matches the
        // agree button above.
        StartAgreementAction(this, mutableStateOf(false), 0).invoke()
    }

    companion object {
        @JvmField
        val STABILITY = 0
    }

    @Composable
    override fun renderContent() {
        AiApi.getUiConfig { }
        // 检测登录
        getKv().decodeString("access_token")?.let {
            // Stored in AppConfig before the network check and the status request below run.
            AppConfig.accessToken = it
            checkNetworkThen { }
        }
        // The status request is made only when a token was saved.
        if (getKv().decodeString("access_token") != null) {
            AiApi.getStatus(UserStatusHandler.statusHandler)
        }
        // 检测渠道
        getKv().decodeInt("channel_id", -1).let {
            // -1 is the default meaning no channel is stored yet. The first launch resolves and
            // saves the id, so later launches skip CommonUtils.getChannelId.
            if (it == -1) {
                // Inside apply, this is the resolved channel id, which is both cached and set on
                // AppConfig.
                CommonUtils.getChannelId(this).apply {
                    getKv().encode("channel_id", this)
                    AppConfig.channelId = this
                }
            } else {
                AppConfig.channelId = it
            }
        }
        // 获取密码
        viewModel.loadTeenagerPwd()
    }
}

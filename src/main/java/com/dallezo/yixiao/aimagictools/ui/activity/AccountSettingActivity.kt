/*
 * Shows the account settings screen: a title bar that finishes the activity, then a fixed list of
 * rows for profile details, logout and account deletion. RenderAccountContent reads the login
 * state and a shared refresh counter from MainViewModel. It re-runs initOptions whenever the
 * counter changes, and shows the logout row only when the state is HasLogin. Row taps only flip
 * local flags; the matching confirmation dialog then calls logout or deleteAccount on the view
 * model.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateDeleteAccountDialog
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateLogoutDialog
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import widget.BasicTitleBar

class AccountSettingActivity: BaseActivity() {
    /**
     * Created directly rather than through a ViewModel provider, so each activity instance gets a
     * fresh MainViewModel. This includes an instance rebuilt after a configuration change.
     */
    private val mainViewModel = MainViewModel()

    @Composable
    override fun renderContent() {

    }

    @SuppressLint("UseOfNonLambdaOffsetOverload")
    @Composable
    fun RenderAccountContent(viewModel: MainViewModel) {
        val context = LocalContext.current
        // Reads LogoutOptions.value inside derivedStateOf, so if that value is snapshot state this
        // composable recomposes when the login state changes. remember has no key, so the
        // derivation stays bound to the first viewModel passed in.
        val LogoutOptions by remember { derivedStateOf { viewModel.LogoutOptions.value } }
        // refreshCount lives in MainViewModel's companion, so every instance shares it. A new
        // value relaunches the effect below, which cancels any run still in progress and calls
        // initOptions again.
        val refreshCount by remember { derivedStateOf { MainViewModel.refreshCount } }
        var isShowLogoutDialog by remember { mutableStateOf(false) }
        var isDeleteAccountDialog by remember { mutableStateOf(false) }
        LaunchedEffect(refreshCount) {
            viewModel.initOptions()
        }
        Column(modifier = Modifier
            .padding(15.dp)
            .fillMaxWidth()
            ){
            // Height is capped at 500dp and user scrolling is off, so rows past that height would
            // be clipped instead of scrolled.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 500.dp),
                userScrollEnabled = false
            ) {
                item {
                    // offset() with no arguments uses zero offsets and shifts nothing; the lint
                    // suppression on this function covers this overload. Tapping the row opens
                    // AccountDetail.
                    TvData(text = "个人资料", modifier = Modifier.offset().fillMaxWidth().clickable {
                        startActivity(Intent(this@AccountSettingActivity, AccountDetail::class.java), null)
                    })
                    Spacer(modifier = Modifier.height(5.dp))
                    HorizontalDivider(color = Color(0xff52AAd5), thickness = 0.2.dp)
                }
                // For any state other than HasLogin the logout row is left out, and the deletion
                // row follows the profile divider directly.
                if (LogoutOptions == OptionsType.HasLogin) {
                    item {
                        Spacer(modifier = Modifier.height(5.dp))
                        TvData(text = "退出登录", modifier = Modifier
                            .offset()
                            .fillMaxWidth()
                            .clickable {
                                isShowLogoutDialog = true
                            })
                    }
                }
                item {
                    Spacer(modifier = Modifier.height(5.dp))
                    HorizontalDivider(color = Color(0xff52AAd5), thickness = 0.2.dp)
                    Spacer(modifier = Modifier.height(5.dp))
                    TvData(text = "注销用户", modifier = Modifier
                        .offset()
                        .fillMaxWidth()
                        .clickable {
                            isDeleteAccountDialog = true
                        })
                }
            }
            if (isShowLogoutDialog) {
                // The first lambda only hides the dialog. The second hides it and then logs out,
                // with this activity as context.
                CreateLogoutDialog({ isShowLogoutDialog = false }, {
                    isShowLogoutDialog = false
                    viewModel.logout(this@AccountSettingActivity)
                })
            }
            if (isDeleteAccountDialog) {
                // At confirm time the flag is still true, so deleteAccount receives true; the flag
                // is cleared by the dismiss lambda and after the confirm call.
                CreateDeleteAccountDialog({ isDeleteAccountDialog = false }, {
                    viewModel.deleteAccount(context, isDeleteAccountDialog)
                    isDeleteAccountDialog = false
                })
            }
        }
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        setStatusBarStyle(true, Color.Black.toArgb())
        val modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .padding(
                top = paddingValues.calculateTopPadding(),
            )
        Column(modifier = modifier) {
            BasicTitleBar(title = "用户设置", titleColor = Color.White, titleClick = { finish() })
            RenderAccountContent(mainViewModel)
        }
    }

    /** Compiled-form member (ActivityActionLambda3 sets it as a sheet or dialog opens): the source form draws no mask, so only the value is kept. */
    @JvmField val maskVisible = androidx.compose.runtime.mutableStateOf(false)

    /**
     * Writes the given visibility into the maskVisible state; the caller decides when the flag
     * turns on or off.
     */
    fun setMaskVisible(visible: Boolean) {
        maskVisible.value = visible
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}

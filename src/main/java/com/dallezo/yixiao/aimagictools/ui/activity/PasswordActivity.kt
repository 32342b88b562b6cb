/*
 * Shows a four-digit PIN screen that either sets a new teenager-mode password or checks the saved
 * one to turn the mode off. renderBody draws the background, gets an activity-scoped MainViewModel
 * and passes it to PasswordContent. PasswordContent reads the saved password and the local
 * inputPassword state, and from them picks the title, the hint and one of three PassBlock
 * handlers. Setting takes two entries that must match before the password is stored and
 * TeenagerOpenActivity starts. Verifying honours a five-minute lockout stamped in the key-value
 * store, and on a match clears the password and opens TeenagerCloseActivity.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import android.content.Intent
import android.widget.Toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider

import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseViewModel
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel

import com.dallezo.yixiao.aimagictools.ui.activity.UpdatePasswordActivity as AboutActivity
import common.PassBlock
import common.TitleBar
import ext.clickClose

/**
 * 密码设置页
 */

class PasswordActivity : BaseActivity() {

    @Composable
    fun PasswordContent(paddingValues: PaddingValues, model: MainViewModel) {
        val context = LocalContext.current
        // Read again on every recomposition. A blank value puts the whole screen in setup mode,
        // and any other value puts it in verify mode.
        val savedPwd = model.loadTeenagerPwd()
        // Kept across recompositions by remember. Once it reaches length 4 the first entry is
        // done, and the Box below swaps to the confirm handler.
        var inputPassword by remember { mutableStateOf("") }
        var confirmPassword by remember { mutableStateOf("") }
        // Drives the red warning at the bottom. Values below 5 show it, and 0 switches it to the
        // locked text.
        val remaining = model.gridColumns.intValue

        Column (
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleBar(Modifier, title = "密码", titleColor = Color.White, onBackClick = { finish() })
            Spacer(modifier = Modifier.height(30.dp))
            // Example: no saved password and input "12" gives "设置密码"; no saved password and input
            // "1234" gives "确认密码"; a saved password with both inputs blank gives the close text.
            // Any other mix gives an empty title.
            val password = when {
                savedPwd.isBlank() && inputPassword.length < 4 -> "设置密码"
                savedPwd.isBlank() && inputPassword.length == 4 -> "确认密码"
                !savedPwd.isBlank() && inputPassword.isBlank() && confirmPassword.isBlank() -> "关闭青少年模式"
                else -> ""
            }
            Text(text = password, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)

            Spacer(modifier = Modifier.height(10.dp))
            // Uses the same three conditions as the title, so the title and hint always change
            // together.
            val hint = when {
                savedPwd.isBlank() && inputPassword.length < 4 -> "请设置4位数字密码"
                savedPwd.isBlank() && inputPassword.length == 4 -> "请再次输入密码确认"
                !savedPwd.isBlank() && inputPassword.isBlank() && confirmPassword.isBlank() -> "请输入密码关闭青少年模式"
                else -> ""
            }
            Text(text = hint, color = Color(0xFF999999), fontSize = 13.sp, fontWeight = FontWeight.Bold)

            Spacer(modifier = Modifier.height(30.dp))
            // --- 密码输入方块 UI ---
            Box {
                // The saved value is checked first, so a stored password means verify mode
                // whatever inputPassword holds.
                if (!savedPwd.isBlank()) {
                    // 场景一：验证密码
                    PassBlock { pass ->
                        val lockedAt = BaseViewModel.getKv().getLong("last_pwd_error_time", 0L)
                        // A stamp of 0 means no lockout was recorded. 300000 ms is five minutes:
                        // with a stamp at t, an entry at t+299999 is refused without a check,
                        // while one at t+300001 is compared.
                        if (lockedAt != 0L && System.currentTimeMillis() - lockedAt <= 300000L) {
                            // Within five minutes of the lockout no entry is checked.
                            model.gridColumns.intValue = 0
                            Toast.makeText(context, "已锁定5分钟", Toast.LENGTH_SHORT).show()
                        } else if (pass == savedPwd) {
                            Toast.makeText(context, "解除成功", Toast.LENGTH_SHORT).show()
                            // The stored password is cleared before leaving, so the next visit
                            // opens in setup mode.
                            model.updateTeenagerPwd("")
                            startActivity(Intent(context, TeenagerCloseActivity::class.java))
                            // Finishing removes the PIN screen, so Back from TeenagerCloseActivity
                            // does not land here again.
                            finish()
                        } else {
                            model.grid1()
                        }
                    }
                } else if (inputPassword.length != 4) {
                    // 场景二：第一次设置
                    PassBlock { pass ->
                        inputPassword = pass
                    }
                } else {
                    // 场景三：二次确认
                    PassBlock { confirm ->
                        if (inputPassword == confirm) {
                            // The password is stored only after both entries match.
                            model.updateTeenagerPwd(inputPassword)
                            Toast.makeText(context, "设置密码成功", Toast.LENGTH_SHORT).show()
                            startActivity(Intent(context, TeenagerOpenActivity::class.java))
                            finish()
                        } else {
                            // Resetting inputPassword to "" makes its length 0, so the Box falls
                            // back to the first-entry handler and the title returns to "设置密码".
                            inputPassword = ""; confirmPassword = ""
                            Toast.makeText(context, "两次输入的密码不一致", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(20.dp))

            // --- 底部提示 ---
            Box (modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp)) {
                // 剩余次数不足时才显示提示
                if(remaining < 5) {
                    // Example: remaining 3 shows "还有 3 次尝试机会" and remaining 0 shows the locked
                    // text. At 5 or more, the guard above shows nothing.
                    val remainCount = if (remaining == 0) "已锁定5分钟" else "还有 $remaining 次尝试机会"
                    Text(
                        text = remainCount,
                        modifier = Modifier.align(Alignment.CenterStart),
                        color = Color(0xFFF91F1F),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                // The forgot-password link shows only in verify mode. It opens the password-reset
                // help (UpdatePasswordActivity) with a help file path and a title as extras.
                if (!savedPwd.isBlank()) {
                    Text(
                        text = "忘记密码？",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clickClose { // 跳转使用帮助页面
                                val intent = Intent(context, AboutActivity::class.java).apply {
                                    putExtra("filePath", "app/use_help.html")
                                    putExtra("appName", "使用帮助")
                                }
                                // This screen is not finished here, so Back from the help page
                                // returns to the PIN pad.
                                context.startActivity(intent)
                            },
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }

    /**
     * Left empty; the whole screen is drawn from renderBody.
     */
    @Composable
    override fun renderContent() {
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        // The dark fill sits under the image, and the image is stretched with FillBounds to cover
        // the full box.
        Box(modifier = Modifier.fillMaxSize().background(Color(0xFF11121C))) {
            Image(
                painter = painterResource(id = 2131230936), contentDescription = "",
                modifier = Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds
            )
            // Resolving through the activity's viewModelStore returns the same MainViewModel on
            // every recomposition and across configuration changes.
            val viewModel = ViewModelProvider(
                viewModelStore,
                defaultViewModelProviderFactory,
                defaultViewModelCreationExtras
            )[MainViewModel::class]
            PasswordContent(paddingValues, viewModel)
        }
    }
}

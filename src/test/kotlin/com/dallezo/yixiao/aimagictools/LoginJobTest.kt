package com.dallezo.yixiao.aimagictools

import com.dallezo.yixiao.aimagictools.ui.activity.AccountSettingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.tencent.mmkv.MMKV
import driver.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** Log in by phone with the SMS code the stand-in server prints, log out, delete the account. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    /** From the start, a tab opens the login dialog; phone login with [code] (or the printed one). */
    private fun phoneLogin(phone: String, code: String? = null): Device {
        val device = Device().launch()
        device.agree()
        device.tap("我的")
        assertTrue(device.screen().contains("欢迎使用"))
        device.tap("手机登录")
        device.type(phone)
        // The code comes from the server's output during the 发送验证码 tap: a line "SMS code for
        // 13800000001: 123456" yields "123456", and no match fails at the !!.
        val printed = Regex("SMS code for $phone: (\\d+)").find(printed { device.tap("发送验证码") })!!.groupValues[1]
        // A given code replaces the printed one, as the wrong-code test does with "000000".
        device.type(code ?: printed)
        device.tap("[ ]")
        device.tap("登录")
        return device
    }

    /** What the stand-in server prints while [action] runs. */
    private fun printed(action: () -> Unit): String {
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out, true))
        // The finally block restores the console even when the action throws, so later output is
        // not captured.
        try { action() } finally { System.setOut(console) }
        return out.toString()
    }

    private fun mineTab(device: Device): String {
        device.tap("我的")
        return device.screen()
    }

    @Test
    fun phoneLoginShowsTheUserAndLogoutEndsIt() {
        val device = phoneLogin("13800000001")
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        val mine = mineTab(device)
        // The new user's shown balance and a name of 用户 followed by digits.
        assertTrue(mine, mine.contains("灵感值：20"))
        assertTrue(mine, Regex("用户\\d+").containsMatchIn(mine))

        device.tap("账号设置")
        assertTrue(device.top is AccountSettingActivity)
        device.tap("退出登录")
        device.tap("确定")
        assertTrue(device.top is MainActivity)
        device.tap("我的")
        assertTrue(device.screen().contains("欢迎使用"))
    }

    @Test
    fun deletingTheAccountForgetsTheUserOnTheServer() {
        val device = phoneLogin("13800000002")
        mineTab(device)
        device.tap("账号设置")
        device.tap("注销用户")
        // The server's log line shows that the delete request was answered with 200.
        assertTrue(printed { device.tap("确定") }.contains("DELETE user -> 200"))
        assertTrue(device.top is MainActivity)
        device.tap("我的")
        assertTrue(device.screen().contains("欢迎使用"))
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        val device = phoneLogin("13800000003", code = "000000")
        // A refused code stores no token.
        assertNull(MMKV.defaultMMKV().decodeString("access_token"))
        assertTrue(device.screen().contains("手机号登录"))
    }
}

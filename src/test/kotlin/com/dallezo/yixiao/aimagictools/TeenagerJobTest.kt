/*
 * Turns teenager mode on and off through the password screens and reads the result from
 * UserSession.isTeenager. passwordPage goes past the consent dialog to PasswordActivity, and
 * turnOn enters the same four digits twice to reach TeenagerOpenActivity. Each test builds on one
 * of these two helpers. The tests then check that the mode holds after a relaunch, that only the
 * right password turns it off, that five wrong entries lock the page even against the right one,
 * and that a mismatched confirmation is refused.
 */
package com.dallezo.yixiao.aimagictools

import android.content.Intent
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.activity.PasswordActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TeenagerActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TeenagerCloseActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TeenagerOpenActivity
import com.dallezo.yixiao.aimagictools.ui.activity.UpdatePasswordActivity
import driver.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import session.UserSession

/** Teenager mode turned on with a password entered twice, and off with it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: the mine menu's rows are on screen (the driver does not scroll)
class TeenagerJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    /** From the start to the mine tab's teenager entry and on to the password page. */
    private fun passwordPage(): Device {
        val device = Device().launch()
        device.agree()
        // TeenagerActivity is started with an Intent from whatever screen is on top, not reached
        // by tapping through the menu.
        device.top!!.startActivity(Intent(device.top, TeenagerActivity::class.java))
        device.settle()
        assertTrue(device.tap("开启青少年模式"))
        // An exact class comparison, so a subclass of PasswordActivity would fail it.
        assertEquals(PasswordActivity::class.java, device.top?.javaClass)
        return device
    }

    /** The password entered twice: the mode is on. */
    private fun turnOn(): Device {
        val device = passwordPage()
        device.type("1234")
        // The first four digits keep the same page and move it to its confirm step, with no new
        // screen.
        assertTrue(device.screen().contains("确认密码"))
        device.type("1234")
        assertEquals(TeenagerOpenActivity::class.java, device.top?.javaClass)
        assertTrue(device.screen().contains("开启成功"))
        return device
    }

    @Test
    fun onWithTheSamePasswordTwiceAndStillOnAfterARestart() {
        turnOn()
        // teenagerPwdEnabled is cleared before the relaunch, yet isTeenager is still expected to
        // hold the mode.
        UserSession.teenagerPwdEnabled.value = false
        // The new launch taps no 同意, so landing on MainActivity relies on the agreement given
        // earlier in this test.
        assertEquals(MainActivity::class.java, Device().launch().top?.javaClass)
        assertTrue(UserSession.isTeenager)
    }

    @Test
    fun offOnlyWithThePassword() {
        val device = turnOn()
        // 完成 leaves the success page before the password page is opened again.
        device.tap("完成")
        // The mine tab's entry opens the password page once a password is set.
        device.top!!.startActivity(Intent(device.top, PasswordActivity::class.java))
        device.settle()
        assertTrue(device.tap("忘记密码？")) // the password-reset help
        assertTrue(device.screen(), device.top is UpdatePasswordActivity && device.screen().contains("未成年人模式密码重置"))
        device.back()
        // One wrong code leaves the page open and counts a failed try: five tries minus this one
        // gives the 4 shown below.
        device.type("9999")
        assertEquals(PasswordActivity::class.java, device.top?.javaClass)
        assertTrue(device.screen().contains("还有 4 次尝试机会"))
        assertTrue(UserSession.isTeenager)
        device.type("1234")
        assertEquals(TeenagerCloseActivity::class.java, device.top?.javaClass)
        assertFalse(UserSession.isTeenager)
    }

    @Test
    fun fiveWrongEntriesLockEvenTheRightPassword() {
        val device = turnOn()
        device.tap("完成")
        device.top!!.startActivity(Intent(device.top, PasswordActivity::class.java))
        device.settle()
        // Enters 9991 to 9995, five different wrong codes, which uses up all five tries.
        for (wrong in 1..5) device.type("999$wrong")
        assertTrue(device.screen(), device.screen().contains("已锁定5分钟"))
        // While the lock lasts, even the right code leaves the page open and the mode on.
        device.type("1234")
        assertEquals(PasswordActivity::class.java, device.top?.javaClass)
        assertTrue(UserSession.isTeenager)
    }

    @Test
    fun aSecondEntryThatDiffersIsRefused() {
        val device = passwordPage()
        device.type("1234")
        // 4321 does not match the first 1234, so the page goes back to its 设置密码 step and the mode
        // stays off.
        device.type("4321")
        assertEquals(PasswordActivity::class.java, device.top?.javaClass)
        assertTrue(device.screen().contains("设置密码"))
        assertFalse(UserSession.isTeenager)
    }
}

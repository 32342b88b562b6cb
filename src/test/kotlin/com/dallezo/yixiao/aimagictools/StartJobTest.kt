/*
 * Launches the app with the Device driver against a server started once per class and checks the
 * consent dialog on StartActivity. Agreeing passes the first run's GuideActivity to MainActivity
 * and stores service_agree as true in MMKV. Refusing leaves no activity and the flag false. With
 * the flags already stored, the dialog is skipped.
 */
package com.dallezo.yixiao.aimagictools

import com.dallezo.yixiao.aimagictools.ui.activity.GuideActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.activity.StartActivity
import com.tencent.mmkv.MMKV
import driver.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start: the consent dialog, then MainActivity with its tabs, or the app closes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    @Test
    fun agreeingOpensTheMainScreenWithItsTabs() {
        val device = Device().launch()
        assertTrue(device.top is StartActivity)
        val first = device.screen()
        assertTrue(first, first.contains("用户协议与隐私政策"))

        assertTrue(device.tap("同意"))
        assertTrue(device.top is GuideActivity) // a first run's tour, over the main screen
        device.back()
        assertTrue(device.top is MainActivity)
        val screen = device.screen()
        listOf("首页", "灵感广场", "我的作品", "我的").forEach { assertTrue(it, screen.contains(it)) }
        // This stored flag is what the last test writes by hand to stand for an earlier agreement.
        assertTrue(MMKV.defaultMMKV().decodeBool("service_agree", false))
    }

    @Test
    fun disagreeingClosesTheApp() {
        val device = Device().launch()
        assertTrue(device.tap("不同意"))
        // A null top means no activity is left once 不同意 is tapped.
        assertNull(device.top)
        assertFalse(MMKV.defaultMMKV().decodeBool("service_agree", false))
    }

    @Test
    fun aUserWhoAgreedBeforeGoesStraightOn() {
        // MMKV is initialized and written before launch, so the app reads both flags when it
        // starts.
        MMKV.initialize(org.robolectric.RuntimeEnvironment.getApplication())
        MMKV.defaultMMKV().encode("service_agree", true)
        MMKV.defaultMMKV().encode("show_guide", true)
        val device = Device().launch()
        // With both flags set, the test expects MainActivity itself on top, not the GuideActivity
        // a first run shows.
        assertEquals(MainActivity::class.java, device.top?.javaClass)
        assertFalse(device.screen().contains("用户协议与隐私政策"))
    }
}

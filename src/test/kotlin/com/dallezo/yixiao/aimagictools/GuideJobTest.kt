/*
 * Drives a fresh launch through consent, the guide's steps and the offer, logs in by phone from
 * the offer's login dialog, and checks that the purchase then started ends cancelled with no VIP
 * state. The session is reset at the end because it outlives the test in this JVM.
 */
package com.dallezo.yixiao.aimagictools

import com.dallezo.yixiao.aimagictools.ui.activity.GuideActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import driver.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import session.UserSession

/** The first run's tour: four feature steps, then the first-week offer, whose purchase ends unpaid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuideJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    @Test
    fun theTourEndsOnTheOfferWhosePaymentIsCancelled() {
        val device = Device().launch()
        device.tap("同意")
        assertTrue(device.top is GuideActivity)
        // The list order is the step order: each title must be on screen before its 下一步 tap
        // succeeds.
        listOf("AI图片/视频生成", "小说推文一键成片", "123口播数字人", "AI创意特效").forEach {
            assertTrue(device.screen(), device.screen().contains(it))
            assertTrue(device.tap("下一步"))
        }
        // the weekly plan of the server's list
        assertTrue(device.screen(), device.screen().contains("新用户首周仅需¥19.90，到期后按¥40/周自动续费"))
        assertTrue(device.tap("开始体验")) // logged out: the login dialog
        device.loginByPhone("13800000251")
        assertTrue(UserSession.isLoggedIn)
        assertTrue(device.tap("开始体验"))
        device.until { ShadowToast.getTextOfLatestToast() == "已取消" }
        assertEquals("已取消", ShadowToast.getTextOfLatestToast())
        assertFalse(UserSession.vipState.value)
        device.back()
        assertTrue(device.top is MainActivity)
        // Logged out and settled so that later tests do not start with this user.
        UserSession.setLoggedIn(false)
        device.settle()
    }
}

package com.dallezo.yixiao.aimagictools

import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscribeManagerActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscriptionActivity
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

/** The subscription management screen, from mine's membership row: the user's orders from order/baofu/orders. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubscribeManagerJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    /** No order yet: 暂无订阅 and 开通会员; an order paid by Alipay (never paid) is then listed, with no 取消订阅 offered and 开通会员 still there. */
    @Test
    fun theManageScreenListsTheUsersOrder() {
        UserSession.setLoggedIn(false) // an earlier class's user (with orders) may still be logged in
        val device = Device().launch()
        device.agree()
        device.loginByPhone("13800000151")
        device.tap("我的")
        assertTrue(device.tap("开通会员"))
        device.until { device.top is SubscribeManagerActivity && device.screen().contains("暂无订阅") }
        assertTrue(device.screen(), device.screen().contains("暂无订阅"))
        assertTrue(device.tap("开通会员"))
        device.until { device.top is SubscriptionActivity && device.screen().contains("年会员") }
        assertTrue(device.tap("年会员"))
        assertTrue(device.tap("支付宝支付"))
        assertTrue(device.tap("购买即同意《会员订阅协议》和《订阅续费协议》,到期每年199 元自动续费，可随时取消。"))
        assertTrue(device.tap("立即体验"))
        device.until { ShadowToast.getTextOfLatestToast() == "已取消支付" }
        device.back()
        device.back() // the driver resumes no screen left below, so mine's row opens the screen again
        assertTrue(device.tap("开通会员"))
        device.until { device.top is SubscribeManagerActivity && device.screen().contains("年会员") }
        val screen = device.screen()
        assertTrue(screen, screen.contains("199.00元/年"))
        assertTrue(screen, screen.contains("已取消"))
        assertFalse(screen, screen.contains("取消订阅"))
        assertFalse(UserSession.vipState.value)
        assertTrue(device.tap("开通会员")) // still offered once an order exists
        device.until { device.top is SubscriptionActivity }
        assertTrue(device.top is SubscriptionActivity)
        device.back()
        UserSession.setLoggedIn(false)
        device.settle()
    }
}

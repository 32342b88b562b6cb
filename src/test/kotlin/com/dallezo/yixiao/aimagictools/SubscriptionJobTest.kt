package com.dallezo.yixiao.aimagictools

import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoContinueActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscriptionActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.PayConfirmActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SelectBankActivity
import server.StubServer
import actions.ViewAction
import com.ql.recovery.bean.BankItem
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import driver.Device
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.dallezo.yixiao.aimagictools.ui.dialog.VipSubOpenDialog
import session.UserSession

/** Subscription: a non-member sent to the subscription screen by a member-only tool; nothing there is paid but by a test. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubscriptionJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    private lateinit var device: Device

    /** The screen is closed (its marquee and video stop) and the session ended: both would outlive the test in this JVM. */
    @After
    fun close() {
        if (device.top is SubscriptionActivity) device.back()
        UserSession.setLoggedIn(false)
        device.settle() // the screens take the change before the next test resets the looper
    }

    /** From the start: a video made with 首尾帧生视频, then 续写视频 on its result, which a non-member may not do; the plans load. */
    private fun openSubscription(phone: String): Device {
        device = Device().launch()
        device.agree()
        device.loginByPhone(phone)
        device.tap("首页")
        assertTrue(device.tap("首尾帧生视频"))
        assertTrue(device.tap("首帧图片"))
        pick(device, "first")
        assertTrue(device.tap("尾帧图片"))
        pick(device, "last")
        assertTrue(device.tap("开始生成"))
        device.until { device.top is TaskLoadingActivity }
        device.settle(250)
        assertTrue(device.screen(), device.top is VideoResultActivity)
        assertTrue(device.tap("续写视频"))
        assertTrue(device.top is VideoContinueActivity)
        assertTrue(device.type("镜头拉远，太阳完全落下"))
        assertTrue(device.tap("续写视频"))
        device.until { device.top is SubscriptionActivity }
        device.until { device.screen().contains("年会员") } // the plans from the server
        return device
    }

    /** Answers the photo picker the screen opened with one photo (a PNG in the app's cache). */
    private fun pick(device: Device, name: String) {
        val activity = device.top!!
        val file = File(activity.cacheDir, "$name.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        device.settle(5)
    }

    @Test
    fun aNonMemberPaysByAlipayAndTheCancelledPaymentLeavesHimNoMember() {
        val device = openSubscription("13800000141")
        assertTrue(device.screen(), device.screen().contains("年会员"))
        assertTrue(device.tap("年会员"))
        assertTrue(device.tap("支付宝支付"))
        assertTrue(device.tap("购买即同意《会员订阅协议》和《订阅续费协议》,到期每年199 元自动续费，可随时取消。"))
        assertTrue(device.tap("立即体验"))
        device.until { ShadowToast.getTextOfLatestToast() == "已取消支付" }
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast())
        assertFalse(UserSession.vipState.value)
        assertTrue(device.top is SubscriptionActivity)
    }

    /**
     * 周会员 renews itself, so it is paid by bank card: with no card bound the bank list opens; the bank order opens its
     * confirmation, whose polling, like the subscription screen's, sees the order once it is paid (by the test alone).
     */
    @Test
    fun aCardPaymentWithNoCardOpensTheBanksAndAPaidBankOrderIsSeen() {
        val device = openSubscription("13800000142")
        assertTrue(device.tap("购买即同意《会员订阅协议》和《订阅续费协议》,到期每周19.9 元自动续费，可随时取消。"))
        assertTrue(device.tap("立即开启3天试用"))
        device.until { device.top is SelectBankActivity }
        device.back()
        val subscription = device.top as SubscriptionActivity
        subscription.startPay() // the bank order
        device.until { device.top is PayConfirmActivity }
        val confirm = device.top as PayConfirmActivity
        val state = StubServer::class.java.getDeclaredField("state").apply { isAccessible = true }.get(null) as StubServer.State
        synchronized(state) { state.orders.getValue(confirm.intent.getStringExtra("order_no")!!).paid = true }
        confirm.pollOrderStatus()
        subscription.polling = true
        subscription.pollOrderStatus()
        device.settle(20)
        assertTrue(confirm.isFinishing)
        assertFalse(subscription.polling)
    }

    /** The identity sheet that a bank's name opens, re-created with its screen (a rotation), closes instead of crashing it. */
    @Test
    fun aBankSheetReCreatedWithItsScreenCloses() {
        device = Device().launch()
        device.agree()
        device.loginByPhone("13800000144")
        device.top!!.startActivity(Intent(device.top, SelectBankActivity::class.java)) // as a card payment with no card opens it
        device.settle()
        val banks = device.top as SelectBankActivity
        ViewAction(8, banks, BankItem("1", "工商银行", "中国工商银行", "ICBC", "DEBIT")).invoke(banks.binding.back)
        device.settle(5)
        assertNotNull(banks.supportFragmentManager.findFragmentByTag("BindBankDialog"))
        banks.recreate()
        device.settle(5)
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(banks))
        val recreated = (controller as ActivityController<*>).get() as SelectBankActivity
        assertNull(recreated.supportFragmentManager.findFragmentByTag("BindBankDialog"))
        recreated.finish()
    }

    /** With the agreement box unticked, 立即体验 asks for the agreement (VipSubOpenDialog) and makes no order. */
    @Test
    fun payingWithTheAgreementUntickedIsRefused() {
        val device = openSubscription("13800000143")
        assertTrue(device.tap("年会员"))
        assertTrue(device.tap("支付宝支付"))
        assertTrue(device.tap("立即体验"))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is VipSubOpenDialog && dialog.isShowing)
        device.settle(20)
        assertFalse(ShadowToast.getTextOfLatestToast() == "已取消支付")
        assertFalse(UserSession.vipState.value)
        dialog.dismiss()
    }
}

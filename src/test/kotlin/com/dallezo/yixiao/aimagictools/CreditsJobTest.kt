package com.dallezo.yixiao.aimagictools

import android.content.Intent
import app.aitools.AiApi
import app.aitools.ServiceProvider
import app.config.AppConfig
import app.render.RxUtils
import com.dallezo.yixiao.aimagictools.ui.activity.LightingActivity
import com.ql.recovery.bean.AccountStatus
import driver.Device
import androidx.recyclerview.widget.RecyclerView
import com.dallezo.yixiao.aimagictools.ui.dialog.LightingRechargeDialog
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import session.UserSession

/**
 * The credits screen (LightingActivity), opened from the mine tab's 灵感值 row, or by intent as ActivityMessageHandler's
 * "quota used up" message (code 20109) opens it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreditsJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    private fun loggedIn(): Device {
        UserSession.setLoggedIn(false) // an earlier class's user (with works, so with consumption details) may still be logged in
        val device = Device().launch()
        device.agree()
        device.loginByPhone("13800000041")
        return device
    }

    @Test
    fun theCreditsScreenShowsTheServersBalance() {
        val device = loggedIn()
        val status = device.answer { AiApi.getStatus(it) } as AccountStatus
        device.top!!.startActivity(Intent(device.top, LightingActivity::class.java))
        device.settle()
        assertTrue(device.top is LightingActivity)
        val screen = device.screen()
        assertTrue(screen, screen.contains("view: ${status.times - status.usageTimes}\n"))
        assertTrue(screen, screen.contains("重置时间："))
    }

    /**
     * From the start: 我的 → 灵感值 opens the credits screen; 充值 lists the server's packages in the recharge dialog,
     * a package is picked and bought: the order is made and Alipay answers cancelled, so the payment is shown as not
     * made and the balance stays as it was.
     */
    @Test
    fun aRechargeEndsUnpaidAndLeavesTheBalance() {
        val device = loggedIn()
        val before = device.answer { AiApi.getStatus(it) } as AccountStatus
        assertTrue(device.tap("我的"))
        assertTrue(device.screen(), device.tap("灵感值"))
        assertTrue(device.top is LightingActivity)
        assertTrue(device.tap("充值"))
        device.until { ShadowDialog.getLatestDialog() is LightingRechargeDialog }
        val dialog = ShadowDialog.getLatestDialog() as LightingRechargeDialog
        val packages = dialog.findViewById<RecyclerView>(R.id.rv_products)!!
        assertTrue(packages.adapter!!.itemCount > 1)
        packages.getChildAt(1).performClick()
        dialog.findViewById<android.view.View>(R.id.btn_buy)!!.performClick()
        device.until { ShadowToast.getTextOfLatestToast() == "已取消支付" }
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast())
        assertEquals(before, device.answer { AiApi.getStatus(it) })
        assertTrue(device.screen(), device.screen().contains("view: ${before.times - before.usageTimes}\n"))
        dialog.dismiss()
        device.back()
    }

    /**
     * The screen's setup (LightingScreenAction kind 0) loads the server's status, also posted to the session, and the
     * server's details; this user has made nothing, so the list shows its empty view.
     */
    @Test
    fun theScreenLoadsTheStatusAndTheServersDetails() {
        val device = loggedIn()
        device.top!!.startActivity(Intent(device.top, LightingActivity::class.java))
        device.settle()
        val model = (device.top as LightingActivity).viewModel
        device.until { model.loading.value != null }
        assertEquals(device.answer { AiApi.getStatus(it) }, model.loading.value)
        assertEquals(model.loading.value, UserSession.getAccountStatus())
        val served = device.answer { cb ->
            RxUtils.applySchedulers(ServiceProvider.getInstance().service.getConsumptionDetails(AppConfig.accessToken, 0, 100))
                .subscribe({ cb.onSuccess(it.data!!.list) }, { cb.onFail(it) })
        }
        assertEquals(served, model.consumptionDetails.value)
        assertTrue(device.screen(), device.screen().contains("view: 暂无记录\n"))
        device.back()
    }
}

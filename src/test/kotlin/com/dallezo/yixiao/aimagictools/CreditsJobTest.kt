package com.dallezo.yixiao.aimagictools

import android.content.Intent
import app.aitools.AiApi
import app.aitools.ServiceProvider
import app.config.AppConfig
import app.render.RxUtils
import com.dallezo.yixiao.aimagictools.ui.activity.LightingActivity
import com.ql.recovery.bean.AccountStatus
import driver.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import session.UserSession

/**
 * The credits screen (LightingActivity). The only opener in the code, ActivityMessageHandler's "quota used up"
 * message (code 20109), is sent by nothing in the build, so the screen is opened by intent, as that handler would.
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
     * The details as the screen's own view model loads them (its compiled-form caller, LightingScreenAction, is not in
     * the build): the server's status, also posted to the session, and the server's list.
     */
    @Test
    fun loadingTheDetailsPostsTheStatusAndTheServersList() {
        val device = loggedIn()
        device.top!!.startActivity(Intent(device.top, LightingActivity::class.java))
        device.settle()
        val model = (device.top as LightingActivity).viewModel
        model.consumptionDetails.value = listOf("before")
        model.loadConsumptionDetails()
        device.until { model.loading.value != null && model.consumptionDetails.value != listOf("before") }
        assertEquals(device.answer { AiApi.getStatus(it) }, model.loading.value)
        assertEquals(model.loading.value, UserSession.getAccountStatus())
        val served = device.answer { cb ->
            RxUtils.applySchedulers(ServiceProvider.getInstance().service.getConsumptionDetails(AppConfig.accessToken, 0, 100))
                .subscribe({ cb.onSuccess(it.data!!.list) }, { cb.onFail(it) })
        }
        assertEquals(served, model.consumptionDetails.value)
        device.back()
    }
}

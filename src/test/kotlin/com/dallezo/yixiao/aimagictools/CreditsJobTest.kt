package com.dallezo.yixiao.aimagictools

import android.content.Intent
import app.aitools.AiApi
import app.aitools.ServiceProvider
import app.config.AppConfig
import com.dallezo.yixiao.aimagictools.ui.activity.LightingActivity
import com.dallezo.yixiao.aimagictools.ui.model.LightingViewModel
import com.ql.recovery.bean.AccountStatus
import driver.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

    @Test
    fun loadingTheDetailsPostsTheStatusAndTheServersList() {
        val device = loggedIn()
        val model = LightingViewModel()
        UserSession.setAccountStatus(null)
        model.consumptionDetails.value = listOf("before")
        model.loadConsumptionDetails()
        device.until { model.loading.value != null && model.consumptionDetails.value != listOf("before") }
        assertNotNull(model.loading.value)
        assertEquals(model.loading.value, UserSession.getAccountStatus())
        val served = ServiceProvider.getInstance().service.getConsumptionDetails(AppConfig.accessToken, 0, 100).blockingFirst()
        assertEquals(served.data!!.list, model.consumptionDetails.value)
    }
}

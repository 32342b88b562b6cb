package com.dallezo.yixiao.aimagictools

import android.content.Intent
import com.dallezo.yixiao.aimagictools.ui.activity.msg.MsgListActivity
import driver.Device
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J30: a logged-in user opens the messages screen as the mine tab's entry does; the server's messages are listed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessagesJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    @Test
    fun theServersMessagesAreListed() {
        val device = Device().launch()
        device.tap("同意")
        device.loginByPhone("13800138016")
        device.top!!.startActivity(Intent(device.top, MsgListActivity::class.java))
        device.until { device.screen().contains("功能上新") }
        val screen = device.screen()
        assertTrue(screen, screen.contains("MsgListActivity"))
        assertTrue(screen, screen.contains("欢迎来到AI魔法工具") && screen.contains("AI视频特效模板已上线"))
    }
}

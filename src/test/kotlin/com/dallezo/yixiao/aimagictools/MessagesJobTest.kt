package com.dallezo.yixiao.aimagictools

import com.dallezo.yixiao.aimagictools.ui.activity.msg.MsgListActivity
import driver.Device
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A logged-in user opens the messages from the mine tab (its unread count is the server's); the server's messages are listed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: the mine menu's rows are on screen (the driver does not scroll)
class MessagesJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    @Test
    fun theServersMessagesAreListed() {
        val device = Device().launch()
        device.agree()
        device.loginByPhone("13800138016")
        device.tap("我的")
        device.until { device.screen().contains("站内信 2") }
        assertTrue(device.screen(), device.screen().contains("站内信 2")) // a new user's two unread messages
        assertTrue(device.tap("站内信"))
        device.until { device.screen().contains("功能上新") }
        val screen = device.screen()
        assertTrue(screen, screen.contains("MsgListActivity"))
        assertTrue(screen, screen.contains("欢迎来到AI魔法工具") && screen.contains("AI视频特效模板已上线"))
        device.back() // opening the messages clears mine's unread count
        assertTrue(device.screen(), device.screen().contains("站内信") && !device.screen().contains("站内信 2"))
    }
}

package com.dallezo.yixiao.aimagictools

import android.content.Intent
import com.dallezo.yixiao.aimagictools.ui.activity.AIAnchorActivity
import driver.Device
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** AI anchor dubbing: a script written by zj/chat, a voice, then kuhu/audiosave gives the dubbing's address. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnchorJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    @Test
    fun aWrittenScriptIsDubbedInTheChosenVoice() {
        val device = Device().launch()
        device.agree()
        device.loginByPhone("13800138013")
        device.top!!.startActivity(Intent(device.top, AIAnchorActivity::class.java)) // as the home tool opens it
        device.settle()
        assertTrue(device.tap("带货营销")) // a preset first; the written script replaces it
        assertTrue(device.screen(), device.tap("AI生成口播文案"))
        device.settle()
        assertTrue(device.type("卖赣南脐橙"))
        assertTrue(device.tap("生成口播文案"))
        device.settle(30)
        // the reply's text, not the response object
        assertTrue(device.screen(), device.screen().contains("你刚才说的是：「卖赣南脐橙 。字数小于100字」"))
        assertTrue(device.tap("使用"))
        device.settle()
        // No voice yet: refused, and no wait is left up. Paused, a frame waits for the clock: a wait left up would
        // animate for good, and its frames would keep the looper from ever idling.
        ShadowChoreographer.setPaused(true)
        try {
            assertTrue(device.tap("合成配音"))
            device.settle(10)
            assertTrue(device.screen(), !device.screen().contains("配音合成中"))
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        assertTrue(device.screen(), device.tap("甜美女声"))
        assertTrue(device.tap("合成配音"))
        device.settle(30)
        val screen = device.screen()
        assertTrue(screen, Regex("files/tts_[0-9a-f]+\\.wav").containsMatchIn(screen))
    }
}

package com.dallezo.yixiao.aimagictools

import android.content.Intent
import app.aitools.AiApi
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MyRecordingActivity
import driver.Device
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** The avatar's voices: a recorded sample cloned into a voice that dubs a line, and the user's recordings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VoiceJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    @Test
    @Config(qualifiers = "w411dp-h1400dp") // a tall phone: the voice list below the script is on screen (the driver does not scroll)
    fun aRecordedSampleBecomesAClonedVoice() {
        val device = Device().launch()
        device.agree()
        device.loginByPhone("13800138016")
        device.top!!.startActivity(Intent(device.top, AINumberActivity::class.java))
        device.settle()
        assertTrue(device.tap("克隆音色配音"))
        device.settle()
        assertTrue(device.top is AINumberCloneActivity)
        assertTrue(device.tap("#2")) // the "+" beside 选择音色
        device.settle()
        assertTrue(device.screen(), device.tap("开始录制"))
        device.settle()
        assertTrue(device.screen(), device.screen().contains("需要获取麦克风权限") && device.tap("去授权")) // the reason, then the microphone is allowed
        device.settle(120) // Recorder2 records from the microphone for 12 s
        assertTrue(device.screen(), device.tap("录制完成"))
        device.settle()
        assertTrue(device.screen(), device.tap("提交")) // under the sample's own name
        device.until { ShadowToast.getTextOfLatestToast() == "克隆成功" }
        device.settle()
        assertTrue(device.screen(), Regex("克隆音色_\\d{14}").containsMatchIn(device.screen())) // the cloned voice is listed
        assertTrue(device.tap("带货营销")) // then a line dubbed in it
        assertTrue(device.tap("合成配音"))
        device.until { Regex("files/tts_[0-9a-f]+\\.wav").containsMatchIn(device.screen()) }
        assertTrue(device.screen(), Regex("files/tts_[0-9a-f]+\\.wav").containsMatchIn(device.screen()))
    }

    @Test
    fun myRecordingsAreListedRenamedAndDeleted() {
        val device = Device().launch()
        device.agree()
        device.loginByPhone("13800138017")
        device.answer { AiApi.postAudioCopy("http://127.0.0.1/files/sample.wav", "旁白录音", "75", it) }
        device.answer { AiApi.postAudioCopy("http://127.0.0.1/files/take.wav", "试音录音", "8", it) }
        device.top!!.startActivity(Intent(device.top, AINumberActivity::class.java))
        device.settle()
        assertTrue(device.tap("我的音频"))
        device.settle()
        assertTrue(device.top is MyRecordingActivity)
        device.until { device.screen().contains("旁白录音") }
        assertTrue(device.screen(), Regex("旁白录音 01:15 \\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}:\\d{2}").containsMatchIn(device.screen()))
        // The row menu is a Compose Popup, which asks for a new layout in each frame; Robolectric's vsync, unless paused,
        // runs that frame at once, and the looper never idles. Paused, a frame waits for the clock.
        ShadowChoreographer.setPaused(true)
        try {
            assertTrue(device.tap("#2")) // 试音录音's menu
            assertTrue(device.screen(), device.tap("重命名"))
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        assertTrue(device.type("开场白"))
        assertTrue(device.tap("确定"))
        device.until { device.screen().contains("开场白 00:08") }
        assertTrue(device.tap("编辑")) // selection mode
        assertTrue(device.tap("旁白录音"))
        assertTrue(device.screen(), device.tap("删除所选"))
        assertTrue(device.tap("确定"))
        device.until { !device.screen().contains("旁白录音") }
        val screen = device.screen()
        assertTrue(screen, screen.contains("开场白 00:08") && !screen.contains("试音录音") && !screen.contains("旁白录音"))
        assertTrue(device.tap("取消")) // out of selection mode, a recording is picked for the avatar
        assertTrue(device.tap("开场白"))
        device.settle()
        assertTrue(device.screen(), device.top is AINumberActivity && device.screen().contains("更换") && device.screen().contains("开场白"))
    }
}

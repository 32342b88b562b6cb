package com.dallezo.yixiao.aimagictools

import android.Manifest
import android.content.Intent
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity
import driver.Device
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The avatar's own dubbing: a script read into the microphone, uploaded, and taken back as the avatar's dubbing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecordingJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    @Test
    fun aRecordedScriptBecomesTheAvatarsDubbing() {
        val device = Device().launch()
        device.agree()
        device.loginByPhone("13800138018")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO) // the user allows the microphone
        device.top!!.startActivity(Intent(device.top, AINumberActivity::class.java))
        device.settle()
        assertTrue(device.tap("录音配音"))
        device.settle()
        assertTrue(device.top is AINumberRecordingActivity)
        assertTrue(device.tap("带货营销")) // the script to read
        assertTrue(device.tap("继续"))
        device.settle()
        assertTrue(device.screen(), device.tap("开始录音"))
        device.settle(120) // Recorder2 records from the microphone for 12 s
        assertTrue(device.screen(), device.tap("录制完成"))
        device.settle()
        assertTrue(device.screen(), device.tap("提交")) // under the recording's own name
        device.until { device.screen().contains("保存") }
        assertTrue(device.screen(), device.tap("保存"))
        device.settle()
        assertTrue(device.top is AINumberActivity)
        assertTrue(device.screen(), Regex("选择配音[\\s\\S]*克隆音色_\\d{14}").containsMatchIn(device.screen())) // the recording is the dubbing
    }
}

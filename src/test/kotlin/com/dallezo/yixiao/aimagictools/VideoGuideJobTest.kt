package com.dallezo.yixiao.aimagictools

import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoGuideActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import driver.Device
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Home's video entry opens the video guide, which lists the video tools; a tapped one opens as from home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoGuideJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    @Test
    fun aGuideEntryOpensItsTool() {
        val device = Device().launch()
        device.agree()
        assertTrue(device.screen(), device.tap("AI视频生成"))
        device.settle()
        assertTrue(device.screen(), device.top is AIVideoGuideActivity)
        assertTrue(device.screen(), device.screen().contains("AI视频生成") && device.screen().contains("123口播数字人"))
        assertTrue(device.screen(), device.tap("照片跳舞"))
        device.settle()
        assertTrue(device.screen(), device.top is AIDancingActivity)
    }
}

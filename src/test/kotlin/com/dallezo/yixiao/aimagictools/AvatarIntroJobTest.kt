/*
 * Opens AINumberShowActivity after consent and checks three things: its title text appears, the
 * example video is requested, and 开始制作 moves on to AINumberActivity. The video request shows only
 * in standard output, so output is captured while the screen starts and settles.
 */
package com.dallezo.yixiao.aimagictools

import android.content.Intent
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberShowActivity
import driver.Device
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** The avatar introduction (compiled-form screen): plays the digital human's example video and opens the avatar maker. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AvatarIntroJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    @Test
    fun theIntroductionPlaysTheExampleAndOpensTheMaker() {
        val device = Device().launch()
        device.agree()
        val out = System.out
        val log = ByteArrayOutputStream()
        // Output goes to an autoflushing stream and is restored in finally, so a failure during
        // launch still leaves System.out as it was for later tests.
        System.setOut(PrintStream(log, true))
        try {
            device.top!!.startActivity(Intent(device.top, AINumberShowActivity::class.java))
            device.settle(60)
        } finally {
            System.setOut(out)
        }
        assertTrue(device.screen(), device.top is AINumberShowActivity && device.screen().contains("123口播数字人"))
        // The example list arrives after the first pass; the body recomposes and plays its video.
        assertTrue(log.toString(), log.toString().contains("GET files/digitalHuman_1.mp4"))
        assertTrue(device.tap("开始制作"))
        device.settle()
        assertTrue(device.screen(), device.top is AINumberActivity)
    }
}

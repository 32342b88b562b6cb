/*
 * Calls the backend API directly through device.answer and checks two failures. The first is an
 * access token the server does not know, for which answer yields null. The second is a generation
 * with an empty prompt, which fails at the poll.
 */
package com.dallezo.yixiao.aimagictools

import app.aitools.AiApi
import app.config.AppConfig
import com.ql.recovery.bean.BananaTaskResult
import driver.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The failures the app's backend calls report: a token the server does not know, a generation that fails. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackendErrorPathsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    @Test
    fun aTokenTheServerDoesNotKnowFailsTheCall() {
        val device = Device().launch()
        device.agree()
        val token = AppConfig.accessToken
        // The token is swapped only for this call and restored in finally, so later tests keep the
        // real session.
        AppConfig.accessToken = "Bearer not-a-token"
        try {
            assertNull(device.answer { AiApi.getUserInfo(it) })
        } finally {
            AppConfig.accessToken = token
        }
    }

    @Test
    fun aTaskWithNothingToStartFromFailsAtThePoll() {
        val device = Device().launch()
        device.agree()
        device.loginByPhone("13800138002")

        // Creates a task, then queries it again and again. The loop ends only on a status other
        // than generating, so the returned result is always final.
        fun generate(prompt: String): BananaTaskResult {
            val id = device.answer { AiApi.createNanoTask(prompt, "1:1", null, it, it) } as String
            var result: BananaTaskResult
            do result = device.answer { AiApi.queryNanoBananaResult(id, "img2ImageBanana", it) } as BananaTaskResult
            while (result.status == "generating")
            return result
        }

        // An empty prompt with no image still gets a task id, but the task ends as fail, with a
        // message and no image URL. A real prompt then succeeds through the same path.
        val failed = generate("")
        assertEquals("fail", failed.status)
        assertTrue(failed.msg.isNotEmpty() && failed.imageUrl.isEmpty())
        assertEquals("success", generate("一只猫").status)
    }
}

package com.dallezo.yixiao.aimagictools

import android.content.Intent
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import driver.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** The AI chat: a message sent streams its reply in from the server and is kept; stop ends it; deep thinking shows the reasoning. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    /** From the start: consent, phone login (the code from the server's console), then the chat as the home tool "Chat" would open it. */
    private fun openChat(phone: String = "13800000001"): Device {
        val device = Device().launch()
        device.tap("同意")
        device.tap("我的")
        if (device.tap("手机登录")) { // a user logged in by an earlier test stays logged in
            device.type(phone)
            val out = System.out
            val console = ByteArrayOutputStream()
            System.setOut(PrintStream(console, true))
            try { device.tap("发送验证码") } finally { System.setOut(out) }
            device.type(Regex("SMS code for $phone: (\\d+)").find(console.toString())!!.groupValues[1])
            tapLastIcon(device) // 我已阅读并同意
            device.tap("登录")
        }
        device.top!!.startActivity(Intent(device.top, AIChatActivity::class.java))
        device.settle()
        assertTrue(device.top is AIChatActivity)
        return device
    }

    private fun tapLastIcon(device: Device) = assertTrue(device.tap("#" + Regex("#\\d+").findAll(device.screen()).count()))

    /** The send button is the last icon on the chat screen. */
    private fun send(device: Device, text: String) {
        device.type(text)
        tapLastIcon(device)
    }

    @Test
    fun aMessageSentStreamsItsReplyInAndTheConversationStays() {
        val device = openChat()
        assertTrue(device.screen().contains("您可以这样问我～"))
        send(device, "你好")
        device.settle(30)
        send(device, "讲个笑话")
        device.settle(30)
        val screen = device.screen()
        assertTrue(screen, screen.contains("你刚才说的是：「你好」。这是本地测试服务器的回复。"))
        assertTrue(screen, screen.contains("你刚才说的是：「讲个笑话」。这是本地测试服务器的回复。"))
        assertFalse(screen.contains("您可以这样问我～"))

        device.back() // leave, come back: the conversation is kept
        device.top!!.startActivity(Intent(device.top, AIChatActivity::class.java))
        device.settle()
        assertTrue(device.screen().contains("你刚才说的是：「讲个笑话」。这是本地测试服务器的回复。"))
    }

    @Test
    fun stopEndsTheReply() {
        val device = openChat()
        send(device, "长".repeat(200))
        assertTrue(device.tap("终止生成"))
        val stopped = device.screen()
        device.settle(60)
        assertEquals(stopped, device.screen())
        assertFalse(stopped.contains("这是本地测试服务器的回复。"))
    }

    @Test
    fun deepThinkingShowsTheReasoning() {
        val device = openChat()
        device.tap("深度思考")
        send(device, "你好")
        device.settle(30)
        val screen = device.screen()
        assertTrue(screen, screen.contains("用户说：「你好」，我先想一想该怎么回答。"))
        assertTrue(screen, screen.contains("这是本地测试服务器的回复。"))
        assertTrue(screen, screen.contains("思考完成") && !screen.contains("终止生成"))
    }
}

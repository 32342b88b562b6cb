package com.dallezo.yixiao.aimagictools

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.aitask.ProcessorHolder
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.ql.recovery.bean.Role
import compose.ComposeDialogHost
import driver.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The AI chat: a message sent streams its reply in from the server and is kept; stop ends it; deep thinking shows the reasoning;
 * the vision model's image is uploaded first, and nothing goes without text. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    /** From the start: consent, phone login, then the chat as the home tool "Chat" would open it. */
    private fun openChat(phone: String = "13800000001"): Device {
        val device = Device().launch()
        device.agree()
        device.loginByPhone(phone)
        device.top!!.startActivity(Intent(device.top, AIChatActivity::class.java))
        device.settle()
        assertTrue(device.top is AIChatActivity)
        return device
    }

    private fun icons(device: Device) = Regex("#\\d+").findAll(device.screen()).count()

    private fun tapLastIcon(device: Device) = assertTrue(device.tap("#" + icons(device)))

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

    /** The reply stream's parser reads an object with a nested object whole. */
    @Test
    fun aStreamedObjectWithANestedObjectIsReadWhole() {
        val objects = ProcessorHolder(18).parseJsonChunks("{\"delta\":{\"content\":\"你好\"}}")
        assertEquals(1, objects.size)
        assertEquals("你好", objects[0].getAsJsonObject("delta").get("content").asString)
    }

    @Test
    fun stopEndsTheReply() {
        val device = openChat()
        var thrown: Throwable? = null // on a phone, a throw on the IO thread ends the app
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown = e }
        try {
            send(device, "长".repeat(200))
            assertTrue(device.tap("终止生成"))
            val stopped = device.screen()
            device.settle(60)
            assertEquals(stopped, device.screen())
            assertFalse(stopped.contains("这是本地测试服务器的回复。"))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(null, thrown)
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

    @Test
    fun theVisionModelUploadsTheImageFirstAndNothingGoesWithoutText() {
        val device = openChat("13800000002")
        assertTrue(device.tap("DeepSeek-R1 满血版")) // the model chip opens AIModelBottomSheet
        assertTrue(device.tap("豆包多模态大模型"))
        tapLastIcon(device) // the sheet's close icon
        val activity = device.top!!
        tapLastIcon(device) // the image picker, shown for the vision model
        val pick = shadowOf(activity).nextStartedActivityForResult
        val file = File(activity.cacheDir, "ask.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        device.settle()
        assertTrue(device.screen().contains("(图片)"))
        val icons = icons(device)
        device.type("这是什么")
        assertEquals(icons + 1, icons(device)) // the send button, with text only
        device.type("")
        assertEquals(icons, icons(device)) // an empty message (even with its image) is not sent
        send(device, "这是什么")
        device.until { device.screen().contains("我收到了1张图片。这是本地测试服务器的回复。") }
        assertTrue(device.screen(), device.screen().contains("我收到了1张图片。"))
        val asked = ComposeDialogHost.getConversation("chat-0")!!.message.last { it.role == Role.User.name }
        assertTrue(asked.url, asked.url!!.contains("/temp/aitools/")) // the message row shows the uploaded image

        assertTrue(device.tap("豆包多模态大模型")) // back to the default model for the other tests
        assertTrue(device.tap("DeepSeek-R1 满血版"))
    }
}

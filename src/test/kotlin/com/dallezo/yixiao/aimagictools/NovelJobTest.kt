package com.dallezo.yixiao.aimagictools

import android.content.Intent
import com.dallezo.yixiao.aimagictools.ui.activity.AINovelActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscriptionActivity
import com.tencent.mmkv.MMKV
import driver.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import session.UserSession

/** Story to narrated video: AINovelActivity → idea → story → coze/store2Vedio → TaskLoadingActivity polls the result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp") // a tall phone: the video settings below the story are on screen (the driver does not scroll)
class NovelJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    private fun openNovel(): Device {
        UserSession.setLoggedIn(false) // a fresh login: it stores the user id that the story sheet reads
        val device = Device().launch()
        device.agree()
        device.loginByPhone("13800000012")
        device.top!!.startActivity(Intent(device.top, AINovelActivity::class.java)) // as the home tool opens it
        device.settle()
        return device
    }

    @Test
    fun anIdeaBecomesAStoryAndTheStoryAVideo() {
        val device = openNovel()
        // the sheet's member check reads it; the test sets the member state (billing stays unpaid)
        MMKV.defaultMMKV().encode("is_member", true)
        assertTrue(device.tap("AI创作故事"))
        device.settle()
        assertTrue(device.tap("随时生成灵感"))
        device.until { device.screen().contains("创意灵感") }
        assertTrue(device.tap("生成故事"))
        device.until { device.screen().contains("第一幕：创意灵感") }
        assertTrue(device.tap("使用"))
        device.settle()
        assertTrue(device.tap("生成视频"))
        device.until { device.top is TaskLoadingActivity }
        val loading = device.top!!
        assertTrue(ShadowToast.getTextOfLatestToast(), loading is TaskLoadingActivity)
        assertEquals("TextToNovel", loading.intent.getStringExtra("task_type"))
        // polls 5 s apart until the task has finished, then opens the result by class name
        // (a class that cannot be loaded is reported by its name)
        val opened = try { device.settle(250); device.top!!.javaClass.name } catch (e: ClassNotFoundException) { e.message }
        assertTrue(opened, opened!!.endsWith("VideoResultActivity"))
    }

    /** Logged in without a membership, 随时生成灵感 leads to the subscription screen, not to a login. */
    @Test
    fun aNonMembersInspirationOpensTheSubscription() {
        val device = openNovel()
        assertTrue(device.tap("AI创作故事"))
        device.settle()
        assertTrue(device.tap("随时生成灵感"))
        device.until { device.top is SubscriptionActivity }
        assertTrue(device.screen(), device.top is SubscriptionActivity)
    }

    @Test
    fun anEmptyStoryIsRefused() {
        val device = openNovel()
        device.settle()
        assertTrue(device.tap("生成视频"))
        device.settle()
        assertTrue(device.top is AINovelActivity)
        assertEquals("请输入小说故事推文的内容", ShadowToast.getTextOfLatestToast())
    }
}

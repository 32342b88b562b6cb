package com.dallezo.yixiao.aimagictools

import app.aitools.AiApi
import app.aitools.ServiceProvider
import app.config.AppConfig
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageGuideActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AboutUsActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AgreementActivity
import com.dallezo.yixiao.aimagictools.ui.activity.SubscribeActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.activity.PasswordActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TeenagerActivity
import com.dallezo.yixiao.aimagictools.ui.activity.ImageResultActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MakeGuidesActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import com.ql.recovery.bean.SceneData
import driver.Device
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import session.UserSession

/** The main screen's tabs from the start: home's tools, the square's feeds, my works, mine's entries. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: the mine menu's rows are on screen (the driver does not scroll)
class MainTabsJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    private fun startLoggedIn(phone: String): Device {
        UserSession.setLoggedIn(false) // an earlier class's user (with other works) may still be logged in
        val device = Device().launch()
        device.agree()
        device.until { device.top is MainActivity }
        device.loginByPhone(phone)
        return device
    }

    @Test
    fun homeShowsTheToolsAndScenesAndTheChatToolOpensTheChat() {
        val device = startLoggedIn("13800000061")
        device.tap("首页")
        val screen = device.screen()
        assertTrue(screen, screen.contains("AI改图") && screen.contains("图生视频"))
        assertTrue(device.tap("AI聊天助手"))
        assertEquals(AIChatActivity::class.java, device.top?.javaClass)
    }

    /** A home scene's template opens its generator at that template, with the scene's list. */
    @Test
    fun aHomeSceneTemplateOpensItsGeneratorAtIt() {
        val device = Device().launch()
        device.agree()
        device.until { device.top is MainActivity }
        assertTrue(device.screen(), device.tap("变身超人 示例2"))
        val generator = device.top!!
        assertTrue(device.screen(), generator is AIPhotoEffectActivity)
        assertEquals(1, generator.intent.getIntExtra("scene_position", 0))
    }

    @Test
    fun homesImageEntryOpensTheImageGuideAndItsEntryTheImageTool() {
        val device = Device().launch()
        device.agree()
        device.until { device.top is MainActivity }
        assertTrue(device.screen(), device.tap("AI图片生成"))
        assertEquals(AIImageGuideActivity::class.java, device.top?.javaClass)
        assertTrue(device.screen(), device.tap("AI改图"))
        assertEquals(AIImageActivity::class.java, device.top?.javaClass)
    }

    @Test
    fun homesDanceAndEffectScenesOpenTheirTemplates() {
        val device = Device().launch()
        device.agree()
        device.until { device.top is MainActivity }
        // The dancing scene's name opens the dancing templates (TemplateLauncher variant 0), the effect scene's the effects.
        assertTrue(device.screen(), device.tap("魔法跳舞"))
        assertEquals(AIDancingTemplateActivity::class.java, device.top?.javaClass)
        device.back()
        assertTrue(device.tap("视频特效"))
        assertEquals(AIPhotoEffectTemplateActivity::class.java, device.top?.javaClass)
    }

    /** The square's first engine's concept scenes; a card opens its guide, whose 生成同款 opens the scene's generator. */
    @Test
    fun aSquareSceneCardOpensItsGuideAndItsGenerator() {
        val device = startLoggedIn("13800000067")
        device.tap("灵感广场")
        device.until { device.screen().contains("街舞") }
        assertTrue(device.screen(), device.tap("街舞"))
        device.until { device.top is MakeGuidesActivity }
        assertEquals("街舞", (device.top!!.intent.getSerializableExtra("selectedItem") as SceneData).title)
        assertTrue(device.screen(), device.tap("生成同款"))
        device.until { device.top is AIDancingActivity }
        assertTrue(device.screen(), device.top is AIDancingActivity)
    }

    @Test
    fun myWorksListsAGeneratedImage() {
        val device = startLoggedIn("13800000062")
        device.answer { AiApi.createSeedream40Task("一只蓬松的橙色猫", "1:1", null, it, it) }
        device.tap("我的作品")
        // The list is read where the tab's load put it.
        val works = (device.top as MainActivity).viewModel.myWorks
        device.until { works.isNotEmpty() }
        assertEquals("seedream40An", works.first().funcType) // the newest first
    }

    /** A reference video is labelled 参考生视频, a talking avatar 123数字人; the 小说推文成片 tab lists the story videos alone. */
    @Test
    @Config(qualifiers = "w411dp-h800dp") // the tab row's last tab on screen
    fun myWorksLabelsAReferenceVideoAndTheStoryTabListsTheStories() {
        val device = startLoggedIn("13800000068")
        val service = ServiceProvider.getInstance().service
        fun body(json: String) = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        val video = service.postImageToVideoReferenceTask(AppConfig.accessToken, body("""{"prompt":"合影"}""")).blockingFirst().data!!
        val story = service.postStoryToVideoTask(AppConfig.accessToken, body("""{"input":"一个故事"}""")).blockingFirst().data!!
        val human = service.postNumberHuman(AppConfig.accessToken, body("""{"type":"start","inputAudioUrl":"${System.getProperty("app.base_url")}files/a.wav"}""")).blockingFirst().data!!
        repeat(3) { device.answer { AiApi.queryViduTaskResult(video, "reference2video", it) } } // done on the third poll
        repeat(3) { service.postQueryNumberHuman(AppConfig.accessToken, body("""{"type":"query","taskId":"$human"}""")).blockingFirst() }
        device.tap("我的作品")
        val works = (device.top as MainActivity).viewModel.myWorks
        device.until { works.size == 2 }
        assertEquals(setOf("参考生视频", "123数字人"), works.map { it.taskName }.toSet())
        repeat(3) { device.answer { AiApi.queryStoryToVideoResult(story, it) } }
        assertTrue(device.tap("小说推文成片"))
        device.until { works.size == 1 }
        assertEquals(device.screen(), listOf("store2Vedio"), works.map { it.funcType })
    }

    @Test
    fun myWorksDeletesTheSelectedWork() {
        val device = startLoggedIn("13800000066")
        repeat(2) { device.answer { AiApi.createSeedream40Task("一只蓬松的橙色猫", "1:1", null, it, it) } }
        device.tap("我的作品")
        fun cards() = device.screen().split("创建时间").size - 1
        device.until { cards() >= 2 }
        device.settle()
        val before = cards()
        // Edit mode shows each card's select box; the selected one goes after the confirmation.
        assertTrue(device.tap("编辑"))
        assertTrue(device.tap("#1"))
        assertTrue(device.tap("删除"))
        assertTrue(device.screen(), device.tap("删除"))
        device.until { cards() == before - 1 }
        assertEquals(before - 1, cards())
        // The work left opens on its result screen once the server has finished it (the tab polls running works).
        assertTrue(device.tap("完成"))
        device.until { device.tap("创建时间"); device.top is ImageResultActivity }
        assertTrue(device.screen(), device.top is ImageResultActivity)
    }

    @Test
    fun theTeenagerEntryOpensItsScreen() {
        val device = startLoggedIn("13800000063")
        val hasPassword = UserSession.teenagerPwdEnabled.value
        device.tap("我的")
        assertTrue(device.tap("青少年模式"))
        assertEquals(if (hasPassword) PasswordActivity::class.java else TeenagerActivity::class.java, device.top?.javaClass)
    }

    @Test
    fun theMineMenuOpensAboutTheAgreementsAndTheSubscriptionAgreement() {
        val device = startLoggedIn("13800000065")
        device.tap("我的")
        assertTrue(device.tap("关于我们"))
        assertEquals(AboutUsActivity::class.java, device.top?.javaClass)
        device.back()
        // The agreement screen's index picks the page: 1 privacy, 2 user agreement.
        assertTrue(device.tap("隐私政策"))
        assertEquals(1, (device.top as AgreementActivity).intent.getIntExtra("index", 0))
        device.back()
        assertTrue(device.tap("用户协议"))
        assertEquals(2, (device.top as AgreementActivity).intent.getIntExtra("index", 0))
        device.back()
        assertTrue(device.tap("订阅协议"))
        assertEquals(SubscribeActivity::class.java, device.top?.javaClass)
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val device = Device().launch()
        device.agree()
        device.until { device.top is MainActivity }
        val main = device.top as MainActivity
        main.onBackPressed()
        assertFalse(main.isFinishing)
        device.settle() // four seconds later the first press no longer counts
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}

package com.dallezo.yixiao.aimagictools

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.aitools.AiApi
import app.util.GsonHolder
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.activity.ImageDetailActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoDetailActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity
import com.ql.recovery.bean.SceneData
import com.ql.recovery.bean.UIConfig
import driver.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Photo effect and photo dancing: a template feed → "生成同款" → the generator with that template (scene_list) →
 * a photo → upload, vidu/template2video, polls → the result video.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateVideoJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    /** Logged in, the feed of the UI config's scene [en] opened as the home tool opens it (TemplateLauncher), "生成同款" tapped. */
    private fun generatorFromFeed(en: String, feed: Class<out Activity>, phone: String): Device {
        val device = Device().launch()
        device.agree()
        device.loginByPhone(phone)
        val config = device.answer { AiApi.getUiConfig(it) } as UIConfig
        val scenes = config.mode.zaiConfigs.home.first { it.en == en }.data
        device.top!!.startActivity(Intent(device.top, feed).putExtra("scene_list", GsonHolder.GSON.toJson(scenes)))
        device.settle()
        assertTrue(device.screen(), device.tap("生成同款"))
        device.settle()
        return device
    }

    private fun pickPhoto(device: Device) {
        val activity = device.top!!
        assertTrue(device.tap("+"))
        val pick = shadowOf(activity).nextStartedActivityForResult
        val file = File(activity.cacheDir, "me.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        device.settle()
    }

    /** Generates; the loading screen gets the template the feed handed on, and the result video opens. */
    private fun generateEndsOnTheVideo(device: Device, taskType: String) {
        val chosen = GsonHolder.GSON.fromJson(device.top!!.intent.getStringExtra("scene_list"), Array<SceneData>::class.java).single()
        assertTrue(device.tap("开始生成"))
        device.until { device.top is TaskLoadingActivity }
        val loading = device.top!!.intent
        assertEquals(taskType, loading.getStringExtra("task_type"))
        assertEquals(chosen.template, loading.getStringExtra("template_id"))
        device.settle(250) // three polls, 5 s apart
        val top = device.top
        assertTrue(device.screen(), top is VideoResultActivity)
        assertTrue(top!!.intent.getStringExtra("video_url")!!.endsWith(".mp4"))
    }

    @Test
    fun aTemplateAndAPhotoBecomeTheEffectVideo() {
        val device = generatorFromFeed("Template2Video", AIPhotoEffectTemplateActivity::class.java, "13800138011")
        assertTrue(device.top is AIPhotoEffectActivity)
        pickPhoto(device)
        generateEndsOnTheVideo(device, "ImageToVideoEffect")
    }

    /** 全部 on the effect screen opens the templates with no list handed on: the UI config's effect templates show. */
    @Test
    fun allOnTheEffectScreenListsTheConfigsTemplates() {
        val device = generatorFromFeed("Template2Video", AIPhotoEffectTemplateActivity::class.java, "13800138014")
        val effect = device.top
        assertTrue(device.screen(), device.tap("全部"))
        device.settle()
        assertTrue(device.top is AIPhotoEffectTemplateActivity && device.top !== effect)
        val screen = device.screen()
        assertTrue(screen, screen.contains("拥抱 示例1") && screen.contains("变身超人 示例2"))
    }

    @Test
    fun aDanceAndAPhotoBecomeTheDancingVideoButNotWithoutThePhoto() {
        val device = generatorFromFeed("PhotoDance", AIDancingTemplateActivity::class.java, "13800138012")
        assertTrue(device.top is AIDancingActivity)
        assertTrue(device.tap("开始生成"))
        device.settle(5)
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast())
        assertTrue(device.top is AIDancingActivity)
        pickPhoto(device)
        generateEndsOnTheVideo(device, "Dancing")
        device.back() // the dance again, to an own dance video: it goes up and the task gets its address
        val dancing = device.top!!
        assertTrue(device.screen(), dancing is AIDancingActivity && device.tap("上传"))
        val video = File(dancing.cacheDir, "dance.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(dancing).receiveResult(shadowOf(dancing).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        device.settle()
        assertTrue(device.tap("开始生成"))
        device.until { device.top is TaskLoadingActivity }
        val template = device.top!!.intent.getStringExtra("template_id")!!
        assertTrue(template, template.startsWith(System.getProperty("app.base_url") + "temp/aitools/"))
    }

    /** An image template → its detail (the image_list it reads) → 生成同款 → the image generator. */
    @Test
    fun anImageTemplateOpensItsDetailWhoseGenerateTheSameOpensTheImageGenerator() {
        val device = Device().launch()
        device.agree()
        device.top!!.startActivity(Intent(device.top, AIImageTemplateActivity::class.java))
        device.settle()
        device.shot("target/image-templates.png") // the staggered grid composes its cards on a drawn frame
        assertTrue(device.screen(), device.tap("#2")) // the first template's card
        device.settle()
        assertTrue(device.screen(), device.top is ImageDetailActivity)
        assertTrue(device.screen(), device.tap("生成同款"))
        device.settle()
        assertTrue(device.screen(), device.top is AIImageActivity)
        val scene = device.top!!.intent.getSerializableExtra("scene_data") as SceneData? // the template's scene is handed on
        assertTrue(scene?.photoUrl.orEmpty().isNotEmpty())
    }
}

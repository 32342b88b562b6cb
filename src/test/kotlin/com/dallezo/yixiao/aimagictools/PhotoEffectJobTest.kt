package com.dallezo.yixiao.aimagictools

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.aitools.AiApi
import app.util.GsonHolder
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity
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
import java.io.File

/** Photo effect: the template feed → "生成同款" → a photo → the effect video (upload, vidu/template2video, polls). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoEffectJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    @Test
    fun aTemplateAndAPhotoBecomeTheEffectVideo() {
        val device = Device().launch()
        device.tap("同意")
        device.loginByPhone("13800138011")
        val config = device.answer { AiApi.getUiConfig(it) } as UIConfig
        val scenes = config.mode.zaiConfigs.home.first { it.en == "Template2Video" }.data
        // as the home tool opens the feed (TemplateLauncher)
        device.top!!.startActivity(Intent(device.top, AIPhotoEffectTemplateActivity::class.java)
            .putExtra("scene_list", GsonHolder.GSON.toJson(scenes)))
        device.settle()
        assertTrue(device.screen(), device.tap("生成同款"))
        device.settle()
        val effect = device.top as AIPhotoEffectActivity

        assertTrue(device.tap("+"))
        val pick = shadowOf(effect).nextStartedActivityForResult
        val file = File(effect.cacheDir, "me.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(effect).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        device.settle()
        assertTrue(device.tap("开始生成"))
        device.until { device.top is TaskLoadingActivity }
        val loading = device.top!!.intent
        // the template of the tapped card, as the feed handed it on
        val chosen = GsonHolder.GSON.fromJson(effect.intent.getStringExtra("scene_list"), Array<SceneData>::class.java).single()
        assertEquals(chosen.template, loading.getStringExtra("template_id"))
        device.settle(250) // three polls, 5 s apart
        val top = device.top
        assertTrue(device.screen(), top is VideoResultActivity)
        assertTrue(top!!.intent.getStringExtra("video_url")!!.endsWith(".mp4"))
    }
}

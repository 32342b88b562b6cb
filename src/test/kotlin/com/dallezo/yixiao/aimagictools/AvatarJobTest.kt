/*
 * Drives the avatar maker end to end through the device driver and the local server. The first
 * test picks a template video and gets a dubbing from AIAnchorActivity. It then starts the task
 * and follows it through TaskLoadingActivity to VideoResultActivity. The second test records a
 * template with CameraActivity after the camera permission is asked for. Both tests grant the
 * media-read permissions before they tap the upload placeholder.
 */
package com.dallezo.yixiao.aimagictools

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dallezo.yixiao.aimagictools.ui.activity.AIAnchorActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity
import com.dallezo.yixiao.aimagictools.ui.activity.CameraActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MyRecordingActivity
import app.aitools.AiApi
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity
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

/** Talking avatar: a template video and an AI anchor dubbing; both go to kuhu/human123, whose task ends on the video. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AvatarJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    @Test
    fun aTemplateVideoWithAnAnchorDubbingBecomesTheAvatarVideo() {
        val device = Device().launch()
        device.agree()
        device.loginByPhone("13800138015")
        device.top!!.startActivity(Intent(device.top, AINumberActivity::class.java)) // as the home tool opens it
        device.settle()
        val number = device.top!!
        shadowOf(number.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        assertTrue(device.tap("#2")) // the upload placeholder
        device.settle()
        assertTrue(device.screen(), device.tap("有视频，直接上传"))
        // The pending pick is answered through the shadow with RESULT_OK and a file Uri. The file
        // holds 64 bytes written to the cache directory.
        val pick = shadowOf(number).nextStartedActivityForResult
        val video = File(number.cacheDir, "template.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(number).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        device.settle()

        assertTrue(device.tap("开始制作")) // no dubbing yet: refused as the code checks
        device.settle()
        // The refusal is only a toast. The test reads that toast and checks that the top screen
        // did not change.
        assertEquals("请选择配音", ShadowToast.getTextOfLatestToast())
        assertTrue(device.top is AINumberActivity)

        assertTrue(device.tap("AI主播配音"))
        device.settle()
        assertTrue(device.top is AIAnchorActivity)
        assertTrue(device.tap("带货营销"))
        assertTrue(device.tap("甜美女声"))
        assertTrue(device.tap("合成配音"))
        device.settle(30)
        assertTrue(device.screen(), device.tap("完成")) // the dubbing goes back to the avatar screen
        device.settle()
        assertTrue(device.screen(), device.top is AINumberActivity && device.screen().contains("更换"))

        assertTrue(device.tap("开始制作"))
        // The loading screen's intent is read here because it carries the uploaded template's
        // server path and the dubbing's address.
        device.until { device.top is TaskLoadingActivity }
        val loading = device.top!!.intent
        assertEquals("NumberHuman", loading.getStringExtra("task_type"))
        assertTrue(loading.getStringExtra("video_url")!!.contains("/temp/aitools/")) // the uploaded template
        assertTrue(Regex("files/tts_[0-9a-f]+\\.wav").containsMatchIn(loading.getStringExtra("audio_url")!!))
        // The task is polled until it is finished, so a long settle lets it reach the result
        // screen.
        device.settle(250) // polled until the task is finished
        assertTrue(device.screen(), device.top is VideoResultActivity)
    }

    @Test
    fun aTemplateIsRecordedWithTheCameraOnceItsPermissionIsGiven() {
        val device = Device().launch()
        device.agree()
        device.top!!.startActivity(Intent(device.top, AINumberActivity::class.java))
        device.settle()
        // Kept as the typed activity so that, after recording, the test can check that this same
        // instance is back on top and read its audioFileUri.
        val number = device.top as AINumberActivity
        shadowOf(number.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        assertTrue(device.tap("#2"))
        assertTrue(device.tap("开始录制"))
        assertTrue(device.tap("去授权")) // no camera yet: the reason is shown first, then the phone allows it
        assertTrue(device.screen(), device.top is CameraActivity)
        assertTrue(device.tap("切换镜头"))
        assertTrue(device.tap("开始录制"))
        assertTrue(device.screen(), device.tap("停止录制")) // the clip goes back as file_path
        assertTrue(device.screen(), device.top === number)
        // The activity's audioFileUri now points at the recorded clip, and a non-empty file shows
        // the recording came back.
        assertTrue(File(number.audioFileUri.value.path!!).length() > 0)
    }
}

package com.dallezo.yixiao.aimagictools

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import app.aitools.ServiceProvider
import app.config.AppConfig
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity
import com.dallezo.yixiao.aimagictools.ui.activity.ImageResultActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.activity.NanoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity
import com.tencent.mmkv.MMKV
import driver.Device
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import session.UserSession
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

/** Image generation: AIImageActivity → TaskLoadingActivity (submits, polls) → ImageResultActivity, or the error. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    /** The start, then a phone login against the stand-in (the printed SMS code), stored as PhoneLoginDialog stores it. */
    private fun startLoggedIn(): Device {
        val device = Device().launch()
        device.agree()
        val service = ServiceProvider.getInstance().service
        fun body(json: String) = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        val out = System.out
        val printed = ByteArrayOutputStream()
        System.setOut(PrintStream(printed, true))
        try {
            service.sendEMSCode("", body("""{"phone":"13800000009"}""")).blockingFirst()
        } finally {
            System.setOut(out)
        }
        val code = Regex("SMS code for 13800000009: (\\d+)").find(printed.toString())!!.groupValues[1]
        val token = service.getAuthByPhone(body("""{"phone":"13800000009","code":"$code"}""")).blockingFirst().data!!
        AppConfig.accessToken = "${token.type} ${token.accessToken}"
        MMKV.defaultMMKV().encode("access_token", AppConfig.accessToken)
        UserSession.setLoggedIn(true)
        return device
    }

    @Test
    fun textToImageEndsOnTheResult() {
        val device = startLoggedIn()
        device.top!!.startActivity(Intent(device.top, AIImageActivity::class.java)) // as the home tool opens it
        device.settle()
        assertTrue(device.tap("文生图"))
        device.settle()
        assertTrue(device.type("一只蓬松的橙色猫"))
        assertTrue(device.screen(), device.screen().contains("GLM-Image AI"))
        assertTrue(device.tap("开始生成"))
        device.settle(80)
        val top = device.top
        assertTrue(device.screen(), top is ImageResultActivity)
        val url = top!!.intent.getStringExtra("image_url")!!
        assertTrue(url, url.startsWith(System.getProperty("app.base_url") + "files/"))
        assertTrue(device.tap("下载")) // saved to the gallery: fetched and inserted into MediaStore's images
        device.until { shadowOf(top.contentResolver).insertStatements.isNotEmpty() }
        device.settle()
        val saved = shadowOf(top.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image/jpeg", saved.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals(listOf("已保存到相册"), hudTexts())
    }

    /** A photo picked on the image-to-image tab goes up through the OSS upload; the task gets its URL and ends on the result. */
    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's height: the page's model row is on screen
    fun imageToImageUploadsThePickedPhotoFirst() {
        val device = startLoggedIn()
        device.top!!.startActivity(Intent(device.top, AIImageActivity::class.java))
        device.settle()
        val activity = device.top!!
        val photo = File(activity.cacheDir, "picked.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(device.tap("+"))
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        device.settle()
        assertTrue(device.type("换成水彩风格"))
        assertTrue(device.tap("开始生成"))
        device.settle(40) // the server fetches the task's media: a local photo would fail it
        assertTrue(device.screen(), device.top is ImageResultActivity)
    }

    /** 多图参考: each pick, from the large box and then from the grid's "+", adds one photo and opens one picker; 开始生成 hands the task each photo's own upload. */
    @Test
    @Config(qualifiers = "w360dp-h800dp") // the model row on screen
    fun eachPickOnTheMultiImageTabAddsOnePhoto() {
        val device = startLoggedIn()
        device.top!!.startActivity(Intent(device.top, AIImageActivity::class.java))
        device.settle()
        val activity = device.top as AIImageActivity
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val photo = File(activity.cacheDir, "multi.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(device.tap("多图参考"))
        repeat(2) {
            assertTrue(device.screen(), device.tap("+"))
            val pick = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            device.settle()
            assertTrue(shadowOf(activity).nextStartedActivityForResult?.intent?.action != Intent.ACTION_PICK) // no second picker
        }
        assertEquals(3, activity.selectedImages.size) // two photos and the "+" cell
        assertTrue(device.tap("开始生成"))
        device.until { device.top is ImageResultActivity }
        val state = StubServer::class.java.getDeclaredField("state").apply { isAccessible = true }.get(null) as StubServer.State
        val images = state.tasks.values.last().input.getAsJsonArray("image").map { it.asString } // what the task got
        assertEquals(images.toString(), 2, images.distinct().size) // each photo under its own key
    }

    /** Photo fix: home's AI改图, a picked photo, an example edit as the prompt, 开始改图: the photo is uploaded and the one-image task ends on the result. */
    @Test
    fun photoFixFromHomeEndsOnTheResult() {
        val device = Device().launch()
        device.agree()
        device.until { device.top is MainActivity }
        device.loginByPhone("13800000092")
        device.tap("首页")
        assertTrue(device.tap("AI改图"))
        val activity = device.top!!
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val photo = File(activity.cacheDir, "fix.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(device.tap("开始改图"))
        device.settle()
        assertTrue(device.top === activity) // no photo yet: nothing is sent
        assertTrue(device.tap("#2"))
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        device.settle()
        assertTrue(device.tap("清晰度增强"))
        assertTrue(device.tap("使用"))
        device.settle()
        assertTrue(device.screen(), device.screen().contains("提升照片清晰度"))
        assertTrue(device.tap("消除路人"))
        assertTrue(device.tap("使用"))
        device.settle()
        assertTrue(device.screen(), device.screen().contains("移除照片中多余的路人"))
        assertTrue(device.tap("开始改图"))
        device.settle(40)
        assertTrue(device.screen(), device.top is ImageResultActivity)
    }

    /** Nano Banana with two picked photos: both are uploaded, the task is created and polled, and the result shows. */
    @Test
    fun nanoBananaWithTwoPhotosEndsOnTheResult() {
        val device = startLoggedIn()
        device.top!!.startActivity(Intent(device.top, NanoActivity::class.java)) // nothing in the app opens it
        device.settle()
        val activity = device.top!!
        val photos = (1..2).map { i ->
            File(activity.cacheDir, "nano$i.png").also { f ->
                f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        assertTrue(device.tap("上传图片"))
        val pick = shadowOf(activity).nextStartedActivityForResult
        val picked = ClipData.newRawUri("", Uri.fromFile(photos[0])).apply { addItem(ClipData.Item(Uri.fromFile(photos[1]))) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
        device.settle()
        assertTrue(device.screen(), device.screen().contains("上传的图片（2/5）"))
        assertTrue(device.type("把香蕉换成苹果"))
        assertTrue(device.tap("生成同款"))
        device.settle(200) // polled every 5 s until the server reports success
        assertTrue(device.screen(), device.top is ImageResultActivity)
    }

    /** The loading screen as AIImageActivity opens it for Nano Banana with a photo the server cannot fetch: the polled task fails. */
    @Test
    fun aTaskTheServerFailsShowsTheErrorAndCloses() {
        val device = startLoggedIn()
        val intent = Intent(device.top, TaskLoadingActivity::class.java)
            .putExtra("task_id", "").putExtra("task_type", "ImageToImageSingle").putExtra("func_type", "img2ImageBanana")
            .putExtra("prompt", "换成水彩风格").putExtra("image_ratio", "auto")
            .putExtra("image_list", arrayOf("content://media/external/images/media/7"))
        device.top!!.startActivity(intent)
        device.settle()
        assertTrue(device.top is TaskLoadingActivity)
        device.settle(250) // three polls, 5 s apart
        assertEquals(listOf("图片任务创建失败：图片下载失败"), hudTexts())
        device.settle(30)
        assertTrue(device.top !is TaskLoadingActivity)
    }

    /** The texts of the HUD dialog shown last. */
    private fun hudTexts(): List<String> {
        val texts = ArrayList<String>()
        fun walk(v: android.view.View) {
            if (v is TextView) texts.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { walk(it) }
        return texts
    }

    /** Logged out, 开始改图 asks for a login; a login made in that sheet counts: 开始改图 then goes on to the photo check. */
    @Test
    fun aLoginOnThePhotoFixScreenCounts() {
        val device = Device().launch()
        device.agree()
        device.until { device.top is MainActivity }
        device.settle() // the start's own session answer is in before the user logs out
        UserSession.setUserType(0) // logged out as MainViewModel.clearLoginState does it (no login prompt from MainActivity)
        UserSession.setLoggedIn(false)
        assertTrue(device.tap("AI改图"))
        assertTrue(device.tap("消除路人") && device.tap("使用")) // a prompt, so that the phone field is the first empty one
        assertTrue(device.tap("开始改图"))
        assertTrue(device.screen(), device.screen().contains("登录后享受更多AI服务"))
        device.loginByPhone("13800000091")
        device.until { UserSession.isLoggedIn }
        device.settle()
        assertTrue(UserSession.isLoggedIn)
        assertTrue(device.screen(), !device.screen().contains("登录后享受更多AI服务"))
        assertTrue(device.tap("开始改图")) // no photo: the photo check answers, not a second login
        device.settle()
        assertTrue(device.screen(), !device.screen().contains("登录后享受更多AI服务"))
    }

    @Test
    fun aLoggedOutUserIsAskedToLogInFirst() {
        UserSession.setLoggedIn(false) // the session outlives a test in this JVM
        val device = Device().launch()
        device.agree()
        device.top!!.startActivity(Intent(device.top, AIImageActivity::class.java))
        device.settle()
        assertTrue(device.tap("开始生成"))
        assertTrue(device.top is AIImageActivity)
        assertTrue(device.screen(), device.screen().contains("登录后享受更多AI服务"))
    }
}

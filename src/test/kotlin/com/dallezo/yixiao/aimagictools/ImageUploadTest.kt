package com.dallezo.yixiao.aimagictools

import android.graphics.Bitmap
import android.net.Uri
import com.dallezo.yixiao.aimagictools.ui.activity.AgreementActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import driver.Device
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL

/** A picked image goes up through BaseActivity.uploadImage (OSS token, OSS client) and comes back from its URL. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageUploadTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    @Test
    fun anUploadedImageIsServedBackAtTheUrlTheCallbackGets() {
        val device = Device().launch()
        device.tap("同意")
        device.loginByPhone("13800138003")
        // No screen in the build uploads yet: a created agreement page (a BaseActivity; shown, it fails on its
        // binding) hosts the call.
        val activity: BaseActivity = Robolectric.buildActivity(AgreementActivity::class.java).create().get()

        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val file = File(activity.cacheDir, "picked.png").apply { writeBytes(png) }
        var url: String? = null
        activity.uploadImage(activity, 7, Uri.fromFile(file)) { url = it }
        device.until { url != null }

        assertTrue(url!!, url!!.contains("/temp/aitools/7_"))
        assertArrayEquals(png, URL(url).readBytes())
    }
}

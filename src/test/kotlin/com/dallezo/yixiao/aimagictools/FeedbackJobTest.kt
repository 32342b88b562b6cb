/*
 * Covers FeedbackActivity for a logged-in user. A filled form is accepted, and the screen closes
 * with a thank-you toast. Whitespace-only content is refused with a toast, and the screen stays.
 * The picture grid grows by a picked image and shrinks when that image's delete icon is tapped.
 * Each test opens the screen by intent after consent and phone login.
 */
package com.dallezo.yixiao.aimagictools

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallezo.yixiao.aimagictools.ui.activity.FeedbackActivity
import driver.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** A logged-in user sends feedback from the screen the mine tab's entry opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedbackJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    /**
     * Builds a fresh device per test. It checks that the exact FeedbackActivity class, not a
     * subclass, is on top before returning.
     */
    private fun feedbackScreen(): Device {
        val device = Device().launch()
        device.agree()
        device.loginByPhone("13800138017")
        device.top!!.startActivity(Intent(device.top, FeedbackActivity::class.java))
        device.settle()
        assertEquals(FeedbackActivity::class.java, device.top?.javaClass)
        return device
    }

    @Test
    fun sentFeedbackIsTakenByTheServerAndTheScreenCloses() {
        val device = feedbackScreen()
        device.type("生成的视频偶尔没有声音")
        device.type("user@mail.example")
        assertTrue(device.tap("提交反馈"))
        // Waits until the screen leaves, and only then reads the toast.
        device.until { device.top !is FeedbackActivity }
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertTrue(device.top !is FeedbackActivity)
    }

    @Test
    fun blankFeedbackIsRefusedOnTheScreen() {
        val device = feedbackScreen()
        // Three spaces count as blank. The refusal toast is checked straight after the tap, with
        // no settle or wait.
        device.type("   ")
        device.type("user@mail.example")
        device.tap("提交反馈")
        assertEquals("请输入反馈内容，最多500字", ShadowToast.getTextOfLatestToast())
        assertEquals(FeedbackActivity::class.java, device.top?.javaClass)
    }

    @Test
    fun aPickedPictureJoinsTheGridAndItsDeleteIconRemovesIt() {
        // Granted before the screen opens, so the first grid tap is expected to start the
        // ACTION_PICK picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val device = feedbackScreen()
        val activity = device.top!!
        val grid = activity.findViewById<RecyclerView>(R.id.rv_images)!!
        // A grid with no pictures still holds one cell, and that cell is the one clicked to pick.
        assertEquals(1, grid.childCount)
        grid.getChildAt(0).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The result adds one picture cell, taking the count from 1 to 2.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        device.settle()
        assertEquals(2, grid.childCount)
        // The picked picture's cell comes first. Its delete icon is visible, and tapping it leaves
        // a single cell again.
        val delete = grid.getChildAt(0).findViewById<View>(R.id.img_delete)!!
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        device.settle()
        assertEquals(1, grid.childCount)
    }
}

/*
 * Checks that touching the user-agreement link inside the consent text opens AgreementActivity
 * with index 2 and the expected page in its web view. The link is part of a text and has no click
 * action of its own. So the test searches the semantics trees of every window for that text and
 * sends raw touch events at the link's characters. The server is started once for the class,
 * before any device launches.
 */
package com.dallezo.yixiao.aimagictools

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.dallezo.yixiao.aimagictools.ui.activity.AgreementActivity
import driver.Device
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The consent dialog's 《用户协议》 link opens the user agreement page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AgreementJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    /** Touches the characters [link] inside a text (the link is not a semantics click target). */
    private fun touchLink(link: String) {
        // WindowManagerGlobal.mViews is read by reflection to reach every attached root view,
        // including windows other than the activity's own, such as a dialog.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val roots = field.get(global.getMethod("getInstance").invoke(null)) as List<View>
        // Walks each root's view tree and keeps every view that is a RootForTest, because only
        // those expose a semanticsOwner to search.
        fun composeViews(v: View): List<View> =
            (if (v is RootForTest) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeViews(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        for (view in roots.flatMap { composeViews(it) }) {
            // Takes the first semantics node whose text contains the link. Roots without one are
            // skipped, and if no root has one the method throws after the loop.
            val node = nodes((view as RootForTest).semanticsOwner.rootSemanticsNode).firstOrNull { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(link) } == true
            } ?: continue
            val text = node.config[SemanticsProperties.Text].first { it.text.contains(link) }.text
            val layouts = ArrayList<TextLayoutResult>()
            node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
            // The bounding box is taken for the character one past the link's start, for 《用户协议》
            // the first character after 《. The box is relative to the node, so the node's
            // positionInRoot is added to get view coordinates.
            val box = layouts[0].getBoundingBox(text.indexOf(link) + 1)
            val x = node.positionInRoot.x + box.center.x
            val y = node.positionInRoot.y + box.center.y
            // DOWN and UP are sent at the same point 50 ms apart, forming a tap, to the root that
            // owns the node. The method returns after the first match.
            val t = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
            return
        }
        throw AssertionError("no text with $link")
    }

    @Test
    fun theConsentDialogsUserAgreementLinkOpensItsPage() {
        val device = Device().launch()
        touchLink("《用户协议》")
        device.settle()
        val top = device.top as AgreementActivity
        // The extra is read with a default of 0, so an intent without it fails this check rather
        // than passing.
        assertEquals(2, top.intent.getIntExtra("index", 0))
        assertEquals("https://agreements.example/static/UserAgreementAndroid.html", top.binding.webView.url)
    }
}

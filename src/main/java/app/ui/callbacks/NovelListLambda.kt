/*
 * Composable body for the AI novel screen that lays out a story input, a style picker and a
 * settings panel, with a 20f spacer before each. Every section receives a callback kept in the
 * composer and reused across recompositions. A callback is rebuilt only when one of the state
 * objects it captures has changed or nothing was stored yet. The story and style callbacks wrap
 * the title and content states as AnchorCallback variants 12 and 13. The settings callback
 * captures the eight remaining states.
 */
package app.ui.callbacks

import K.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.*
import app.ai.handlers.AnchorCallback
import app.ui.render.ComposeSpacing
import com.dallezo.yixiao.aimagictools.ui.activity.AINovelActivity
import kotlin.jvm.internal.Lambda
import m4.k_2
import o0.m_2

/** AI Novel activity - StoryInput/StylePicker/SettingsPanel 渲染回调 */
class NovelListLambda(
    val activity: AINovelActivity,
    val titleState: f0_2<Any?>,
    val contentState: f0_2<Any?>,
    val pageIndexState: d0_2,
    val scrollOffsetState: d0_2,
    val loadingState: c0_2,
    val sortState: f0_2<Any?>,
    val expandedState: c0_2,
    val refreshState: c0_2,
    val errorState: f0_2<Any?>,
    val selectionState: f0_2<Any?>
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as b_2
        val composer = p2 as l_2
        val dirty = (p3 as Number).toInt()
        // The whole body is skipped only when the masked bits equal 16 and the composer's own
        // check passes: dirty 16 gives 16 and 0x51 = 16, so it skips, while dirty 17 gives 17 and
        // is laid out.
        if ((dirty and 0x51) == 16 && (composer as p_2).x()) {
            (composer as p_2).N()
        } else {
            val modifier = m_2.a
            // The same modifier and 20f spacing are reused for all three spacers, so the sections
            // are evenly separated.
            val spacing = 20f
            ComposeSpacing.addSpacer(composer, c_2.c(modifier, spacing))
            val composerImpl = composer as p_2
            val titleChanged = composerImpl.g(titleState)
            var storyCallback = composerImpl.H()
            // Stored values are compared to this marker by identity, so only the exact empty
            // marker counts as "nothing remembered".
            val empty = androidx.compose.runtime.k_2.a
            // Re-create the remembered callback when its state changed or nothing was remembered yet
            if (titleChanged || storyCallback === empty) {
                storyCallback = AnchorCallback(titleState, 12)
                composerImpl.e0(storyCallback)
            }
            AINovelActivity.renderStoryInput(activity, storyCallback as Function1<*, *>, composer, 64)
            ComposeSpacing.addSpacer(composer, c_2.c(modifier, spacing))
            val contentChanged = composerImpl.g(contentState)
            var styleCallback = composerImpl.H()
            if (contentChanged || styleCallback === empty) {
                styleCallback = AnchorCallback(contentState, 13)
                composerImpl.e0(styleCallback)
            }
            AINovelActivity.renderStylePicker(activity, styleCallback as Function1<*, *>, composer, 64)
            ComposeSpacing.addSpacer(composer, c_2.c(modifier, spacing))
            // Gathering all eight states means a change in any one of them rebuilds the settings
            // callback.
            val states = arrayOf<Any>(pageIndexState, scrollOffsetState, loadingState, sortState, expandedState, refreshState, errorState, selectionState)
            var changed = false
            for (index in 0 until 8) {
                // Boolean `or` does not short-circuit, so every state is checked, in the same
                // order, on each pass, even after one has already reported a change.
                changed = changed or composerImpl.g(states[index])
            }
            var settingsCallback = composerImpl.H()
            if (changed || settingsCallback === empty) {
                settingsCallback = SettingsPanelCallback(pageIndexState, scrollOffsetState, loadingState, sortState, expandedState, refreshState, errorState, selectionState)
                composerImpl.e0(settingsCallback)
            }
            // 0x40 is the same flag value as the 64 passed to the two calls above.
            AINovelActivity.renderSettingsPanel(activity, settingsCallback as k_2, composer, 0x40)
        }
        return Unit
    }
}

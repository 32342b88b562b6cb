/*
 * Acts as a composable lambda for the image guide screen: it takes the composer and a
 * changed-flags number, then renders either the activity's action button (kind 0) or its content
 * (any other kind). For both kinds, the flags fixed at construction, with the lowest bit forced
 * on, go through w_2.z, and the result is passed with the composer.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AIImageGuideActivity

class GuideComposable(
    private val activity: AIImageGuideActivity,
    private val flags: Int,
    private val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.l_2
        (p2 as Number).toInt()
        val unit = Unit
        when (kind) {
            0 -> {
                val changedFlags = androidx.compose.runtime.w_2.z(flags or 1)
                ((@androidx.compose.runtime.Composable { activity.actionButton() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changedFlags)
                return unit
            }
            else -> {
                val changedFlags = androidx.compose.runtime.w_2.z(flags or 1)
                ((@androidx.compose.runtime.Composable { activity.renderContent() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changedFlags)
                return unit
            }
        }
    }
}

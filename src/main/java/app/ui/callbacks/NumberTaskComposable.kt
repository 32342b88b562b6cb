/*
 * Wraps one of three composable bodies of an AINumberActivity in a two-argument callback that
 * takes a composer and an int. The variant fixed at construction picks CreateSelectAudioContent,
 * CreateVideoUploadContent or renderContent, and each runs with changed ORed with 1 and passed
 * through w_2.z.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity as AINumberTaskActivity
import kotlin.jvm.internal.Lambda

class NumberTaskComposable : Lambda<Any?>, (Any?, Any?) -> Any? {
    val variant: Int
    val activity: AINumberTaskActivity
    /**
     * Combined with 1 before every call, so bit 0 is always set in what reaches w_2.z; for example
     * 4 becomes 5.
     */
    val changed: Int

    constructor(activity: AINumberTaskActivity, changed: Int, variant: Int) : super(2) {
        this.variant = variant
        this.activity = activity
        this.changed = changed
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = Unit
        val activity = this.activity
        val changed = this.changed
        val variant = this.variant
        val composer = o as androidx.compose.runtime.l_2
        (o1 as Number).toInt()
        // Variant 0 selects audio content, 1 video upload content, and every other value renders
        // renderContent.
        when (variant) {
            0 -> {
                val flags = androidx.compose.runtime.w_2.z(changed or 1)
                ((@androidx.compose.runtime.Composable { activity.CreateSelectAudioContent() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, flags)
                return unit
            }

            1 -> {
                val flags = androidx.compose.runtime.w_2.z(changed or 1)
                ((@androidx.compose.runtime.Composable { activity.CreateVideoUploadContent() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, flags)
                return unit
            }

            else -> {
                ((@androidx.compose.runtime.Composable { activity.renderContent() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, androidx.compose.runtime.w_2.z(changed or 1))
                return unit
            }
        }
    }
}

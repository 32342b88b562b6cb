/*
 * Composable content lambda shared by three template screens and chosen by variant. Variant 0
 * draws an AIDancingTemplateActivity SceneItem, and 1 draws an AIPhotoEffectTemplateActivity
 * renderPhotoItem. Any other value draws a VideoDetailActivity SceneContent. Each branch casts the
 * stored BaseActivity to that screen and passes the same player, scene data, enabled flag and
 * callback.
 */
package app.ui.callbacks

import androidx.compose.runtime.l_2
import androidx.compose.runtime.w_2
import androidx.media3.exoplayer.ExoPlayer
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoDetailActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.ql.recovery.bean.SceneData
import kotlin.jvm.internal.Lambda

/** Template activities - SceneItem/SceneContent 渲染回调 */
class TemplateContentLambda(
    val activity: BaseActivity,
    val player: ExoPlayer,
    val data: SceneData,
    val enabled: Boolean,
    val callback: Lambda<*>,
    val changedFlags: Int,
    val variant: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (variant) {
            // The variant must match the activity's real class, or the cast below throws
            // ClassCastException.
            0 -> {
                val composer = (p1 as l_2)
                (p2 as Number).toInt()
                // The incoming int is read but dropped. The forwarded value is changedFlags with
                // bit 0 set and passed through w_2.z, so 6 becomes 7 before that call.
                val updated = w_2.z(changedFlags or 1)
                ((@androidx.compose.runtime.Composable { (activity as AIDancingTemplateActivity).SceneItem(player, data, enabled, callback as () -> Unit) }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, updated)
            }
            // Variant 1 builds the same inputs as variant 0 but calls the photo effect screen's
            // item renderer.
            1 -> {
                val composer = (p1 as l_2)
                (p2 as Number).toInt()
                val updated = w_2.z(changedFlags or 1)
                ((@androidx.compose.runtime.Composable { (activity as AIPhotoEffectTemplateActivity).renderPhotoItem(player, data, enabled, callback as () -> Unit) }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, updated)
            }
            else -> {
                // Every value other than 0 and 1, negative numbers included, ends up here and
                // needs a VideoDetailActivity.
                val composer = (p1 as l_2)
                (p2 as Number).toInt()
                val updated = w_2.z(changedFlags or 1)
                ((@androidx.compose.runtime.Composable { (activity as VideoDetailActivity).SceneContent(player, data, enabled, callback as () -> Unit) }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, updated)
            }
        }
        // All branches draw through the composer and return nothing else, so the result is always
        // Unit.
        return Unit
    }
}

/*
 * Turns a tapped resource into an activity launch: the resource's type string picks the screen and
 * the kind picks which group of types is recognised. Kind 0 knows only the two image tools, and
 * every other kind knows the video, novel, digital human and chat tools. So a type from the other
 * group, or any unknown type, does nothing.
 */
package app.ui.callbacks

import android.content.Context
import android.content.Intent
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINovelActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.ql.recovery.bean.ResourceExt

/**
 * Implements () -> Unit so an instance can be passed directly wherever a no-argument click
 * callback is taken.
 */
class ResourceLauncher(
    private val resource: ResourceExt,
    private val context: Context,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Image tools
            0 -> {
                // Some targets are named by class reference and others by a fully qualified class
                // name string; the string form is not checked at compile time, so renaming or
                // moving those activities means changing the strings too.
                when (resource.type) {
                    "AIImage" ->
                        context.startActivity(Intent(context, AIImageActivity::class.java))

                    "ImageFix" ->
                        context.startActivity(Intent().setClassName(context, "com.dallezo.yixiao.aimagictools.ui.activity.AIImageFixActivity"))
                }
            }

            // Video, novel, digital human and chat tools
            else -> {
                // Matching is exact and case-sensitive, and an unmatched type falls through the
                // when without any error.
                when (resource.type) {
                    "NumberHuman" ->
                        context.startActivity(Intent().setClassName(context, "com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity"))

                    "Dancing" ->
                        context.startActivity(Intent().setClassName(context, "com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity"))

                    "TextToNovel" ->
                        context.startActivity(Intent(context, AINovelActivity::class.java))

                    "TextToVideo" ->
                        context.startActivity(Intent(context, AIVideoTextActivity::class.java))

                    "ImageToVideoMulti" ->
                        context.startActivity(Intent().setClassName(context, "com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity"))

                    "ImageToVideoEffect" ->
                        context.startActivity(Intent().setClassName(context, "com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity"))

                    "ImageToVideoSingle" ->
                        context.startActivity(Intent(context, AIVideoActivity::class.java))

                    "Chat" ->
                        context.startActivity(Intent(context, AIChatActivity::class.java))

                    "ImageToVideoStartEnd" ->
                        context.startActivity(Intent().setClassName(context, "com.dallezo.yixiao.aimagictools.ui.activity.AIVideoStartEndActivity"))
                }
            }
        }
    }
}

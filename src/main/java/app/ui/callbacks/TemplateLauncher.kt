/*
 * No-argument callback that opens a template screen with the given scene list through the launcher
 * passed in. The variant only picks the target activity; the extras are the same for both.
 */
package app.ui.callbacks

import android.content.Context
import android.content.Intent
import app.util.GsonHolder
import d.a
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectTemplateActivity
import kotlin.jvm.internal.Lambda

/**
 * 场景导航回调
 * 携带场景列表跳转到模板页面。
 */
public class TemplateLauncher(val context: Context, val scenes: m0.p_2<*>, val launcher: d.h_2, val variant: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        // Any nonzero variant opens AIPhotoEffectTemplateActivity and only 0 opens
        // AIDancingTemplateActivity; both send the scene list as one Gson JSON string under
        // scene_list and hand the intent to launcher.a.
        if (variant != 0) {
            val intent = Intent(context, AIPhotoEffectTemplateActivity::class.java)
            intent.putExtra("scene_list", GsonHolder.GSON.toJson(scenes))
            launcher.a(intent)
        } else {
            val intent2 = Intent(context, AIDancingTemplateActivity::class.java)
            intent2.putExtra("scene_list", GsonHolder.GSON.toJson(scenes))
            launcher.a(intent2)
        }
        return Unit
    }
}

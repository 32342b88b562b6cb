/*
 * Composable two-argument callback that draws one of two AIImageTemplateActivity sections with the
 * composer it receives. The changed value captured at construction, not the one passed in p1, is
 * what gets forwarded.
 */
package app.ui.callbacks

import androidx.compose.runtime.l_2
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageTemplateActivity
import kotlin.jvm.internal.Lambda

/**
 * AI 图片模板内容回调
 * 分发 AIImageTemplateActivity 内容渲染调用。
 * 渲染 TemplateList 或 Content UI 组件。
 */
public class ImageTemplateContent(val activity: AIImageTemplateActivity, val changed: Int, val variant: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val composer = p0 as l_2
        (p1 as Number).toInt()
        // Any nonzero variant draws renderContent and only 0 draws TemplateList. Both forward
        // changed with bit 0 set through w_2.z, so 6 becomes 7 and an odd value stays as it is.
        if (variant != 0) {
            ((@androidx.compose.runtime.Composable { activity.renderContent() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, androidx.compose.runtime.w_2.z(changed or 1))
            return Unit
        }
        ((@androidx.compose.runtime.Composable { activity.TemplateList() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, androidx.compose.runtime.w_2.z(changed or 1))
        return Unit
    }
}

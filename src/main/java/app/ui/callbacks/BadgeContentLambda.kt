/*
 * Supplies both slots of a badged icon from one class. The non-zero variant fills the badge slot:
 * when count is not 0, it composes a Badge whose content is a new variant-0 instance over the same
 * count state, and that instance passes count.value as a string. Reading count.value during
 * composition makes both slots follow that state.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.ui.render.BadgeHelper
import androidx.compose.foundation.layout.RowScope as BadgeScope
import androidx.compose.foundation.layout.BoxScope as BadgedBoxScope
import k0.e_2 as ComposableLambdas
import a0.t1_2 as TextHelper
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import kotlin.jvm.internal.Lambda

/** BadgedBox 的角标：计数不为 0 时显示带数字的 Badge */
class BadgeContentLambda(
    private val count: State<Int>,
    private val variant: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? = when (variant) {
        0 -> {
            val scope = p1 as BadgeScope
            val composer = p2 as Composer
            // p3 carries the changed flags. If (p3 and 0x51) equals 0x10 and the composer is
            // skipping, the group is skipped; for example, p3 = 0x10 skips, while p3 = 0x11
            // composes.
            if ((p3 as Number).toInt() and 0x51 != 0x10 || !composer.skipping) {
                MainActivity.DEFAULT_TAB
                TextHelper.b(count.value.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val scope = p1 as BadgedBoxScope
            val composer = p2 as Composer
            if ((p3 as Number).toInt() and 0x51 != 0x10 || !composer.skipping) {
                MainActivity.DEFAULT_TAB
                if (count.value != 0) {
                    BadgeHelper.Badge(
                        null,
                        0L,
                        0L,
                        ComposableLambdas.b(composer, -1405105519, BadgeContentLambda(count, 0)),
                        composer,
                        3072
                    )
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}

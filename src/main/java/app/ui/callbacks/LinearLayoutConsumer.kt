/*
 * Casts its single argument to LinearLayout and returns Unit in both variants, so a null or
 * non-LinearLayout argument makes the cast throw. The two shared companion instances differ only
 * in variant.
 */
package app.ui.callbacks

import android.widget.LinearLayout
import kotlin.jvm.internal.Lambda

/**
 * LinearLayout 消费者
 * 接收 LinearLayout 参数并丢弃。
 */
class LinearLayoutConsumer(arity: Int, val variant: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        if (variant != 0) {
            ((p0 as LinearLayout))
            return Unit
        }
        (p0 as LinearLayout)
        return Unit
    }

    companion object {
        @JvmField
        val ignoreLayout = LinearLayoutConsumer(1, 1)

        @JvmField
        val ignoreLayoutAlt = LinearLayoutConsumer(1, 0)
    }
}

/*
 * Invoking with a composer as the first argument calls o4.a_2.e with every stored field in
 * declaration order; the second argument is never read.
 */
package app.ui.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * 重组入口：以保存的参数重新调用组合函数。
 */
class RecomposeLambda(
    val enabled: Boolean,
    val text: String,
    val containerColor: Long,
    val contentColor: Long,
    val onClick: () -> Any?,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer

        // Example: changedFlags 6 becomes 7 before updateChangedFlags, and defaultFlags passes
        // through unchanged.
        val newChanged = updateChangedFlags(changedFlags or 1)
        o4.a_2.e(
            enabled,
            text,
            containerColor,
            contentColor,
            onClick,
            composer,
            newChanged,
            defaultFlags
        )
        return Unit
    }
}

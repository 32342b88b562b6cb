package app.ui.render

import kotlin.jvm.internal.Lambda

/**
 * The change handler the compiled video sections remember: hands the new value to [target]
 * (the text change, kind 4; the prompt change, kind 6).
 */
class ItemCallback(
    private val target: Any?,
    private val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Any?).invoke(p1)
        return Unit
    }
}

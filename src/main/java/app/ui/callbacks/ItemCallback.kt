/*
 * When invoked, reads the entry at index from items and passes it on: kind 0 passes the entry
 * itself, and any other kind casts it to Prompt and passes its prompt value.
 */
package app.ui.callbacks

import com.ql.recovery.bean.Prompt

/**
 * 列表项回调
 */
class ItemCallback(
    private val index: Int,
    private val kind: Int,
    private val items: List<@JvmSuppressWildcards Any>,
    private val callback: (Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val item = items[index]
                callback.invoke(item)
            }

            else -> {
                val prompt = (items[index] as Prompt).prompt
                callback.invoke(prompt)
            }
        }
    }
}

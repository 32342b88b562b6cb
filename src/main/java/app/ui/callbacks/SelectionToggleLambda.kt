package app.ui.callbacks

/**
 * The item click of ComposeContentLambda kind 2 (kind 3 of its group, which the first commit calls
 * ListItemLambda, a four-argument item lambda of another group): a tap picks the entry into the
 * selection list, or drops it when it is there.
 */
class SelectionToggleLambda(private val selection: m0.p_2<*>, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(entry: Any?): Any? {
        val list = selection as m0.p_2<Any?>
        if (entry in list) list.remove(entry) else list.add(entry)
        return Unit
    }
}

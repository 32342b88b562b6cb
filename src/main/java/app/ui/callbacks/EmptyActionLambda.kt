package app.ui.callbacks

/**
 * The empty list's click in ComposeContentLambda kind 2 (kind 29 of its group): it runs the action
 * [m] holds when its owner is one, else nothing.
 */
class EmptyActionLambda(private val m: A0.M_2, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (m.owner as? () -> Any?)?.invoke() ?: Unit
}

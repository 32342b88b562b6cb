package app.ui.lambda

/**
 * A no-op function that returns Unit.
 */
object EmptyLambda : () -> Any? {
    /**
     * One shared instance serves every caller that needs a do-nothing callback.
     */
    override fun invoke(): Any? = Unit
}

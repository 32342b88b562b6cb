package lambdas

/**
 * A menu row's click (ComposeLambda kind 16): kind 17 runs the edit action, kind 18 the delete
 * action.
 */
class ClickLambda(@JvmField val action: ActionLambda, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}

package app.ui.callbacks

/**
 * One-argument callback that branches on selector, as MultiActionLambda kind 12 builds it:
 * kind 9 hands the stored UserInfo (or null) to onResult.
 */
class OneArgActionLambda(val selector: Int, val arg0: Any?, val arg1: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            9 -> return (arg0 as (Any?) -> Any?).invoke(p1)
            else -> throw IllegalArgumentException("selector $selector")
        }
    }
}

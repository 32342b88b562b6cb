package app.ui.callbacks

/**
 * R8 lambda group remembered by ItemContentLambda (kind 0, the dancing screen): the hot cases'
 * scene callback, handed on to the screen's own (title, scene) callback.
 */
class ContentActionLambda(private val content: (Any?, Any?) -> Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        content(p1, p2)
        return Unit
    }
}

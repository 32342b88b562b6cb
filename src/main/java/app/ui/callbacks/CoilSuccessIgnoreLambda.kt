package app.ui.callbacks

import coil.compose.AsyncImagePainter

// Accepts a successful image load result and does nothing with it.
object CoilSuccessIgnoreLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any other state, or null, makes this cast throw instead of being ignored.
        val result = p1 as AsyncImagePainter.State.Success
        return Unit
    }
}

package app.ui.render

import androidx.compose.runtime.Composable

/**
 * BindAction(flag, flag, content): the wrapper MainContentLambda draws MainActivity's screen in
 * (both flags false there). The first commit shows nothing it adds around the screen, and the
 * source form draws MainScreen without a wrapper, so it draws [content] as it is.
 */
object MainRenderer {
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun BindAction(first: Boolean, second: Boolean, content: @Composable () -> Unit) {
        content()
    }
}

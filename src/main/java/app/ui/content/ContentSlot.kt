package app.ui.content

import androidx.compose.runtime.Composer

/**
 * A piece of content in compiled form: Render(argument, $composer, $changed) draws it
 * (RecomposeUpdater kind 1 hands one to AIModelRenderer.render as the dialog's content).
 */
fun interface ContentSlot {
    fun Render(argument: Any?, composer: Composer, changed: Int)
}

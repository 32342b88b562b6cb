/*
 * Builds a PreviewView that scales to fill its bounds, centered, and publishes it through
 * viewState so other code can reach it; each call replaces the stored view.
 */
package app.ui.callbacks

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/** CameraX PreviewView factory */
class CameraPreviewFactory(
    private val viewState: MutableState<PreviewView?>,
) : Lambda<PreviewView>(1), (Context) -> PreviewView {
    override fun invoke(context: Context): PreviewView {
        val view = PreviewView(context)
        view.scaleType = PreviewView.ScaleType.FILL_CENTER
        viewState.value = view
        return view
    }
}

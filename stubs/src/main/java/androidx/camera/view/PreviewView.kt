/*
 * Stands in for CameraX's PreviewView (androidx.camera:camera-view), which no registry here
 * serves: the view a camera preview is shown in. Without a camera it is a plain empty view; it
 * keeps its scale type, its controller, and hands out a surface provider for a Preview.
 */
package androidx.camera.view

import android.content.Context
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView(context: Context) : FrameLayout(context) {
    var scaleType: ScaleType = ScaleType.FILL_CENTER

    var controller: LifecycleCameraController? = null

    val surfaceProvider: Preview.SurfaceProvider = Preview.SurfaceProvider { }

    enum class ScaleType { FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END }
}

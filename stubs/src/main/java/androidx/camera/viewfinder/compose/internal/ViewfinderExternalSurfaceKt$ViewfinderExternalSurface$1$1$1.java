/*
 * Stands in for camera-viewfinder-compose's ViewfinderExternalSurface factory object (no registry here serves it):
 * the SurfaceView the viewfinder's AndroidView creates.
 */
package androidx.camera.viewfinder.compose.internal;

import android.content.Context;
import android.view.SurfaceView;

public final class ViewfinderExternalSurfaceKt$ViewfinderExternalSurface$1$1$1 extends SurfaceView {
    public ViewfinderExternalSurfaceKt$ViewfinderExternalSurface$1$1$1(Context context) {
        super(context);
    }
}

/*
 * Stands in for camera-viewfinder-compose's ViewfinderExternalSurface (no registry here serves it): R8's names for
 * its AndroidView lambdas, d(context) = the factory (its SurfaceView), c(view) = onReset (nothing to do).
 */
package androidx.camera.viewfinder.compose.internal;

import android.content.Context;
import kotlin.Unit;

public final class ViewfinderExternalSurfaceKt {
    private ViewfinderExternalSurfaceKt() {}

    public static ViewfinderExternalSurfaceKt$ViewfinderExternalSurface$1$1$1 d(Context context) {
        return new ViewfinderExternalSurfaceKt$ViewfinderExternalSurface$1$1$1(context);
    }

    public static Unit c(ViewfinderExternalSurfaceKt$ViewfinderExternalSurface$1$1$1 view) {
        return Unit.INSTANCE;
    }
}

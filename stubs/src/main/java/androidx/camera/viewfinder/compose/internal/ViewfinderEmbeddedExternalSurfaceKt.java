/*
 * Stands in for camera-viewfinder-compose's ViewfinderEmbeddedExternalSurface (no registry here serves it):
 * a(context) = R8's name for its AndroidView factory, the TextureView the viewfinder draws into.
 */
package androidx.camera.viewfinder.compose.internal;

import android.content.Context;
import android.view.TextureView;

public final class ViewfinderEmbeddedExternalSurfaceKt {
    private ViewfinderEmbeddedExternalSurfaceKt() {}

    public static TextureView a(Context context) {
        return new TextureView(context);
    }
}

/*
 * Binds a SurfaceRequestScope to one of two CameraXViewfinderKt functions, so a one-argument
 * callback can pass either a DisposableEffectScope or a ViewfinderInitScope along with the bound
 * scope.
 */
package androidx.camera.compose;

import androidx.camera.viewfinder.compose.ViewfinderInitScope;
import androidx.compose.runtime.DisposableEffectScope;
import m4.c_2;

public final class CameraXViewfinderFunction implements c_2 {
    public final int kind;
    public final SurfaceRequestScope scope;

    public CameraXViewfinderFunction(SurfaceRequestScope surfaceRequestScope, int i) {
        this.kind = i;
        this.scope = surfaceRequestScope;
    }

    @Override // m4.c_2
    public final Object invoke(Object obj) {
        // Kind 0 expects a DisposableEffectScope; every other kind expects a ViewfinderInitScope,
        // and a mismatched argument fails the cast.
        switch (this.kind) {
            case 0:
                return CameraXViewfinderKt.a(this.scope, (DisposableEffectScope) obj);
            default:
                return CameraXViewfinderKt.c(this.scope, (ViewfinderInitScope) obj);
        }
    }
}

/*
 * Adapts SurfaceRequestScope.a into a one-argument function: the argument is cast to
 * SurfaceRequest and the result is returned unchanged.
 */
package androidx.camera.compose;

import androidx.camera.core.SurfaceRequest;
import m4.c_2;

public final class SurfaceRequestScopeFunction implements c_2 {
    @Override // m4.c_2
    public final Object invoke(Object obj) {
        return SurfaceRequestScope.a((SurfaceRequest) obj);
    }
}

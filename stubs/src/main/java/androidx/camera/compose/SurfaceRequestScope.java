/*
 * Stands in for CameraX's SurfaceRequestScope (androidx.camera:camera-compose internal), which no
 * registry here serves: the scope the viewfinder composes a SurfaceRequest in. It keeps the request.
 */
package androidx.camera.compose;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceRequestScope {
    public final SurfaceRequest surfaceRequest;

    public SurfaceRequestScope(SurfaceRequest surfaceRequest) {
        this.surfaceRequest = surfaceRequest;
    }

    // R8's static for the lambda that makes the scope of a request, which the app's copy
    // (SurfaceRequestScopeFunction) calls.
    public static Object a(SurfaceRequest surfaceRequest) {
        return new SurfaceRequestScope(surfaceRequest);
    }
}

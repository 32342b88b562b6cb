/*
 * Stands in for R8's static of the derived-state lambda in CameraX's CameraXViewfinder
 * (androidx.camera:camera-compose), which no registry here serves, that the app's copy
 * (CameraXViewfinderSupplier) calls: it reads the state's current value.
 */
package androidx.camera.compose;

import androidx.compose.runtime.State;

public final class CameraXViewfinderKt$CameraXViewfinder$1$surfaceRequestScope$2$1 {
    public static Object b(State state) {
        return state.getValue();
    }
}

/*
 * Holds a Compose State and, on each invoke, passes it to one of two static helpers chosen by
 * kind, returning that helper's result.
 */
package androidx.camera.compose;

import androidx.compose.runtime.State;
import m4.a_2;

public final class CameraXViewfinderSupplier implements a_2 {
    public final int kind;
    public final State state;

    public CameraXViewfinderSupplier(State state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // m4.a_2
    public final Object invoke() {
        // Only kind 0 selects the surfaceRequestScope helper; any other kind, not just 1, selects
        // the viewfinderArgs helper.
        switch (this.kind) {
            case 0:
                return CameraXViewfinderKt$CameraXViewfinder$1$surfaceRequestScope$2$1.b(this.state);
            default:
                return CameraXViewfinderKt$CameraXViewfinder$viewfinderArgs$2$1.c(this.state);
        }
    }
}

/*
 * Defers a call that passes a Surface to a consumer, choosing one of three SurfaceRequest static
 * methods by kind when run executes.
 */
package androidx.camera.core;

import android.view.Surface;

import O1.a_2;

public final class SurfaceRequestRunnable implements Runnable {
    public final int kind;
    public final a_2 consumer;
    public final Surface surface;

    public SurfaceRequestRunnable(a_2 consumer, Surface surface, int i) {
        this.kind = i;
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only kinds 0 and 1 pick a specific method; every other value runs i with the same
        // consumer and surface.
        switch (this.kind) {
            case 0:
                SurfaceRequest.f(this.consumer, this.surface);
                return;
            case 1:
                SurfaceRequest.e(this.consumer, this.surface);
                return;
            default:
                SurfaceRequest.i(this.consumer, this.surface);
                return;
        }
    }
}

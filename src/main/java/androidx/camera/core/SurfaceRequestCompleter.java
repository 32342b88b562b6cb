/*
 * Stores an AtomicReference and a label, then hands both, with a completer, to one of three
 * SurfaceRequest static methods chosen by kind, returning that method's result.
 */
package androidx.camera.core;

import java.util.concurrent.atomic.AtomicReference;

import t1.h_2;
import t1.i_2;

public final class SurfaceRequestCompleter implements i_2 {
    public final int kind;
    public final AtomicReference reference;
    public final String label;

    public SurfaceRequestCompleter(AtomicReference atomicReference, String str, int i) {
        this.kind = i;
        this.reference = atomicReference;
        this.label = str;
    }

    @Override // t1.i_2
    public final Object attachCompleter(h_2 completer) {
        // Kind 0 uses a, kind 1 uses j, and every other value uses c; all three receive the same
        // reference and label.
        switch (this.kind) {
            case 0:
                return SurfaceRequest.a(this.reference, this.label, completer);
            case 1:
                return SurfaceRequest.j(this.reference, this.label, completer);
            default:
                return SurfaceRequest.c(this.reference, this.label, completer);
        }
    }
}

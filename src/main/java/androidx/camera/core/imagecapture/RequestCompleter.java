/*
 * Attaches a supplied completer to the bound RequestWithCallback through one of two static methods
 * chosen by kind, returning that method's result.
 */
package androidx.camera.core.imagecapture;

import t1.h_2;
import t1.i_2;

public final class RequestCompleter implements i_2 {
    public final int kind;
    public final RequestWithCallback request;

    public RequestCompleter(RequestWithCallback requestWithCallback, int i) {
        this.kind = i;
        this.request = requestWithCallback;
    }

    @Override // t1.i_2
    public final Object attachCompleter(h_2 completer) {
        // Kind 0 uses a; any other kind uses b.
        switch (this.kind) {
            case 0:
                return RequestWithCallback.a(this.request, completer);
            default:
                return RequestWithCallback.b(this.request, completer);
        }
    }
}

/*
 * Forwards each accepted object to the bound CaptureNode, casting it to the type that the kind's
 * action needs.
 */
package androidx.camera.core.imagecapture;

import O1.a_2;

public final class CaptureNodeConsumer implements a_2 {
    public final int kind;
    public final CaptureNode captureNode;

    public CaptureNodeConsumer(CaptureNode captureNode, int i) {
        this.kind = i;
        this.captureNode = captureNode;
    }

    @Override // O1.a_2
    public final void accept(Object obj) {
        // Kinds 0 and 1 both take a ProcessingRequest but reach different methods:
        // onRequestAvailable and the static b. Any other kind treats the object as a CaptureError
        // and passes it to sendCaptureError.
        switch (this.kind) {
            case 0:
                this.captureNode.onRequestAvailable((ProcessingRequest) obj);
                return;
            case 1:
                CaptureNode.b(this.captureNode, (ProcessingRequest) obj);
                return;
            default:
                this.captureNode.sendCaptureError((TakePictureManager.CaptureError) obj);
                return;
        }
    }
}

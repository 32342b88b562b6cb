/*
 * Passes each accepted ProcessingNode.InputPacket, together with the bound ProcessingNode, to one
 * of two static ProcessingNode methods.
 */
package androidx.camera.core.imagecapture;

import O1.a_2;

public final class ProcessingNodeConsumer implements a_2 {
    public final int kind;
    public final ProcessingNode processingNode;

    public ProcessingNodeConsumer(ProcessingNode processingNode, int i) {
        this.kind = i;
        this.processingNode = processingNode;
    }

    @Override // O1.a_2
    public final void accept(Object obj) {
        // Kind 0 calls b and any other value calls d; an argument that is not an InputPacket fails
        // the cast.
        switch (this.kind) {
            case 0:
                ProcessingNode.b(this.processingNode, (ProcessingNode.InputPacket) obj);
                return;
            default:
                ProcessingNode.d(this.processingNode, (ProcessingNode.InputPacket) obj);
                return;
        }
    }
}

/*
 * Stands in for CameraX's CaptureNode (androidx.camera:camera-core internal), which no registry here
 * serves: the node that matches camera images to take-picture requests. It keeps the request in
 * hand and the last capture error; with no camera no image ever comes for the request.
 */
package androidx.camera.core.imagecapture;

public final class CaptureNode {
    public ProcessingRequest currentRequest;
    public TakePictureManager.CaptureError lastError;

    public void onRequestAvailable(ProcessingRequest request) {
        currentRequest = request;
    }

    public void sendCaptureError(TakePictureManager.CaptureError error) {
        lastError = error;
    }

    // R8's static for the request-edge lambda, which the app's copy (CaptureNodeConsumer) calls:
    // the request is done with, so the node lets go of it.
    public static void b(CaptureNode node, ProcessingRequest request) {
        if (node.currentRequest == request) {
            node.currentRequest = null;
        }
    }
}

/*
 * Stands in for CameraX's RequestWithCallback (androidx.camera:camera-core internal), which no registry
 * here serves: one take-picture request and its callback. It keeps the completers of its two
 * futures (capture done, request done); with no camera, nothing completes them.
 */
package androidx.camera.core.imagecapture;

import t1.h_2;

public final class RequestWithCallback {
    public h_2 captureCompleter;
    public h_2 requestCompleter;

    // R8's statics for the two future lambdas, which the app's copy (RequestCompleter) calls.
    public static Object a(RequestWithCallback request, h_2 completer) {
        request.captureCompleter = completer;
        return "CaptureCompleteFuture";
    }

    public static Object b(RequestWithCallback request, h_2 completer) {
        request.requestCompleter = completer;
        return "RequestCompleteFuture";
    }
}

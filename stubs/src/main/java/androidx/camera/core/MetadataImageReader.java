/*
 * Stands in for CameraX's MetadataImageReader (androidx.camera:camera-core internal), which no
 * registry here serves: pairs camera images with their capture metadata. Without a camera no image
 * or metadata comes, so an incoming image finds nothing to pair with.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public final class MetadataImageReader implements ImageReaderProxy {
    // R8's statics for its private lambdas, which the app's copies (DispatchRunnable,
    // ImageAnalysisAdapter) call.
    public static void a(MetadataImageReader reader, ImageReaderProxy.OnImageAvailableListener listener) {
        listener.onImageAvailable(reader);
    }

    public static void b(MetadataImageReader reader, ImageReaderProxy imageReader) {
    }
}

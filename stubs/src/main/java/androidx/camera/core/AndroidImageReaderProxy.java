/*
 * Stands in for CameraX's AndroidImageReaderProxy (androidx.camera:camera-core internal), which no
 * registry here serves: an ImageReaderProxy over a platform ImageReader. Without a camera no image
 * reaches it.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public final class AndroidImageReaderProxy implements ImageReaderProxy {
    // R8's static for the image-available lambda, which the app's copy (DispatchRunnable) calls.
    public static void b(AndroidImageReaderProxy proxy, ImageReaderProxy.OnImageAvailableListener listener) {
        listener.onImageAvailable(proxy);
    }
}

/*
 * Stands in for CameraX's SafeCloseImageReaderProxy (androidx.camera:camera-core internal), which no
 * registry here serves: an image reader that can be closed while frames are out. Without a camera it
 * never holds a frame; closing marks it closed.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public final class SafeCloseImageReaderProxy implements ImageReaderProxy {
    public boolean closed;

    public void safeClose() {
        closed = true;
    }

    // R8's static for the listener wrapper, which the app's copy (CompleterImageListener) calls:
    // the listener is told of this reader, not the wrapped one.
    public static void a(SafeCloseImageReaderProxy proxy, ImageReaderProxy.OnImageAvailableListener listener, ImageReaderProxy reader) {
        listener.onImageAvailable(proxy);
    }
}

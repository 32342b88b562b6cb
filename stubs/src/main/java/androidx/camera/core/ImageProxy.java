/*
 * Stands in for CameraX's ImageProxy (androidx.camera:camera-core), which no registry here serves: one
 * camera frame. Without a camera none is made; the type is what an ImageAnalysis.Analyzer receives.
 */
package androidx.camera.core;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();
}

/*
 * Stands in for CameraX's TakePictureManager (androidx.camera:camera-core internal), which no registry
 * here serves; only its CaptureError (a failed capture of one request) is used.
 */
package androidx.camera.core.imagecapture;

public interface TakePictureManager {
    final class CaptureError {
    }
}

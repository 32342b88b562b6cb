/*
 * Stands in for CameraX's ProcessingRequest (androidx.camera:camera-core internal), which no registry
 * here serves: a take-picture request on its way through the capture pipeline. The type is what
 * CaptureNode receives.
 */
package androidx.camera.core.imagecapture;

public final class ProcessingRequest {
}

/*
 * Stands in for the thread factory of CameraX's CameraExecutor (androidx.camera:camera-core internal,
 * compiled as CameraExecutor$1), which no registry here serves: it runs each task of the camera
 * thread.
 */
package androidx.camera.core;

public final class CameraExecutor$1 {
    // R8's static for the factory's task lambda, which the app's copy (ActionRunnable) calls.
    public static void a(Runnable runnable) {
        runnable.run();
    }
}

/*
 * Stands in for CameraX's CameraX (androidx.camera:camera-core internal), which no registry here
 * serves: the process-wide camera system, set up once and shut down once. With no camera there is
 * nothing to open or release, so setting up and shutting down complete at once.
 */
package androidx.camera.core;

import android.content.Context;

import java.util.concurrent.Executor;

import t1.h_2;

public final class CameraX {
    // R8's statics for CameraX's private lambdas, which the app's copies (CameraXInitRunnable,
    // CompleterImageListener, DispatchRunnable, ImageAnalysisAdapter) call.
    public static void a(CameraX cameraX, Context context, Executor executor, int attempt, h_2 completer, long startMs) {
        completer.set(null);
    }

    public static void b(CameraX cameraX, h_2 completer) {
        completer.set(null);
    }

    public static Object c(CameraX cameraX, Context context, h_2 completer) {
        completer.set(null);
        return "CameraX initInternal";
    }

    public static Object d(CameraX cameraX, h_2 completer) {
        completer.set(null);
        return "CameraX shutdownInternal";
    }

    public static void e(CameraX cameraX, Context context, Executor executor, int attempt, h_2 completer, long startMs) {
        completer.set(null);
    }
}

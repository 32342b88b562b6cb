/*
 * Stands in for CameraX's FeatureCombinationQueryImpl (androidx.camera:camera-camera2 internal), which
 * no registry here serves: asks the camera which feature combinations it supports, each answer
 * read once, lazily. With no camera there is nothing to read, so each answer is null.
 */
package androidx.camera.camera2.impl;

public final class FeatureCombinationQueryImpl {
    // R8's statics for the lazy initializers, which the app's copy (FeatureCombinationSupplier) calls.
    public static Object a(FeatureCombinationQueryImpl query) {
        return null;
    }

    public static Object b(FeatureCombinationQueryImpl query) {
        return null;
    }

    public static Object c(FeatureCombinationQueryImpl query) {
        return null;
    }

    public static Object d(FeatureCombinationQueryImpl query) {
        return null;
    }

    public static Object e(FeatureCombinationQueryImpl query) {
        return null;
    }
}

/*
 * Stands in for CameraX's CameraInternal (androidx.camera:camera-core internal), which no registry here
 * serves: a camera as a use case is attached to it. Without a camera none is made; the type is what
 * Preview's reset lambda receives.
 */
package androidx.camera.core.impl;

public interface CameraInternal {
}

/*
 * Stands in for CameraX's Camera (androidx.camera:camera-core), which no registry here serves:
 * the handle a binding returns. This machine has no camera, so it holds only what was bound.
 */
package androidx.camera.core

class Camera internal constructor(val cameraSelector: CameraSelector, val useCases: List<UseCase>)

/*
 * Stands in for CameraX's SurfaceRequest (androidx.camera:camera-core), which no registry here
 * serves: a camera's request for a surface to draw its frames on. Without a camera no frame
 * comes, so it is never made here; the type is what a Preview.SurfaceProvider receives.
 */
package androidx.camera.core

class SurfaceRequest internal constructor()

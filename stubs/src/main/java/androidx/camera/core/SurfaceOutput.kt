/*
 * Stands in for CameraX's SurfaceOutput (androidx.camera:camera-core): an output surface a surface processor draws
 * to; close() gives it back.
 */
package androidx.camera.core

interface SurfaceOutput {
    fun close()
}

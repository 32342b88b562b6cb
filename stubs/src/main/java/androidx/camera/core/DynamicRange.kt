/*
 * Stands in for CameraX's DynamicRange (androidx.camera:camera-core), which no registry here
 * serves: an encoding and bit depth (SDR = 8-bit standard).
 */
package androidx.camera.core

class DynamicRange(val encoding: Int, val bitDepth: Int) {
    companion object {
        @JvmField
        val SDR = DynamicRange(1, 8)
    }
}

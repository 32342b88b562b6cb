/*
 * Stands in for CameraX's ImageReaderProxy (androidx.camera:camera-core internal), which no registry here serves:
 * a reader of camera images. Without a camera it never holds an image; the type is what its
 * OnImageAvailableListener receives.
 */
package androidx.camera.core.impl

interface ImageReaderProxy {
    fun interface OnImageAvailableListener {
        fun onImageAvailable(proxy: ImageReaderProxy)
    }
}

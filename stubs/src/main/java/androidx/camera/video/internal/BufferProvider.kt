/*
 * Stands in for CameraX's BufferProvider (androidx.camera:camera-video internal): where the audio source writes its
 * buffers, and whether it takes them (State).
 */
package androidx.camera.video.internal

interface BufferProvider {
    enum class State { ACTIVE, INACTIVE }
}

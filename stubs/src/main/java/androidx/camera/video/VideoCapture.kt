/*
 * Stands in for CameraX's VideoCapture (androidx.camera:camera-video), which no registry here
 * serves: the video use case, holding its output.
 */
package androidx.camera.video

import androidx.camera.core.UseCase

class VideoCapture<T : VideoOutput> private constructor(val output: T) : UseCase() {
    companion object {
        @JvmStatic
        fun <T : VideoOutput> withOutput(output: T): VideoCapture<T> = VideoCapture(output)
    }
}

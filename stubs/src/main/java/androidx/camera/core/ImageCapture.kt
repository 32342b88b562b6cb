/*
 * Stands in for CameraX's ImageCapture (androidx.camera:camera-core), which no registry here
 * serves: the still-capture use case. With no camera bound, takePicture reports a capture error
 * (ERROR_CAMERA_CLOSED) on the given executor. f is R8's static name for the lambda that runs
 * takePicture on the main thread.
 */
package androidx.camera.core

import java.io.File
import java.util.concurrent.Executor

class ImageCapture private constructor() : UseCase() {
    class OutputFileOptions(val file: File?)

    class OutputFileResults(val savedUri: android.net.Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)

        fun onError(exception: ImageCaptureException)
    }

    fun takePicture(outputFileOptions: OutputFileOptions, executor: Executor, imageSavedCallback: OnImageSavedCallback) {
        executor.execute {
            imageSavedCallback.onError(ImageCaptureException(ERROR_CAMERA_CLOSED, "Not bound to a valid Camera [$this]", null))
        }
    }

    class Builder {
        fun build(): ImageCapture = ImageCapture()
    }

    companion object {
        const val ERROR_CAMERA_CLOSED = 3

        @JvmStatic
        fun f(capture: ImageCapture, options: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) =
            capture.takePicture(options, executor, callback)
    }
}

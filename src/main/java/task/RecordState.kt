package task

/** The camera screen's recording state; CameraPreviewViewModel starts at IDLE. */
enum class RecordState {
    IDLE,
}

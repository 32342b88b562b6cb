package modes

/**
 * The kinds of generation task a tool screen starts (its task_type).
 */
enum class AITaskType {
    TextToImage,
    ImageToImageSingle,
    ImageToImageMulti,
    ImageToVideoSingle,
    TextToVideo,
    ImageToVideoMulti,
}

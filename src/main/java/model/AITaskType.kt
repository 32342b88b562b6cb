package model

/** The video generators whose ratio and resolution choices the video sheets offer. */
enum class AITaskType {
    VIDEO_GEN,
    VIDEO_GEN_BY_IMAGE,
    GROK_VIDEO_GEN,
}

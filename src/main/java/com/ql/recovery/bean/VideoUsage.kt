/*
 * Holds video usage figures parsed from JSON by Gson. Every field is nullable with a null default,
 * so any key missing from the JSON leaves its field null.
 */
package com.ql.recovery.bean

import com.google.gson.annotations.SerializedName

/**
 * The size value is a String, while the duration, count and SR values are Int.
 */
data class VideoUsage(
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("video_duration")
    val videoDuration: Int? = null,
    @SerializedName("input_video_duration")
    val inputVideoDuration: Int? = null,
    @SerializedName("output_video_duration")
    val outputVideoDuration: Int? = null,
    @SerializedName("size")
    val size: String? = null,
    @SerializedName("SR")
    val sr: Int? = null,
    @SerializedName("video_count")
    val videoCount: Int? = null,
    @SerializedName("audio")
    val audio: Boolean? = null
)

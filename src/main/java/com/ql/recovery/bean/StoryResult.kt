package com.ql.recovery.bean

import com.google.gson.annotations.SerializedName

/**
 * 剧情视频
 */
data class StoryResult(

    val coverUrl: String,
    val status: String,
    @SerializedName("vedioUrl")
    val videoUrl: String,
)

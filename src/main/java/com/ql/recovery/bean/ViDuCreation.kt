package com.ql.recovery.bean

import com.google.gson.annotations.SerializedName

/**
 * Vidu 视频生成结果 Bean
 */
data class ViDuCreation(
    val id: String,
    val url: String,
    @SerializedName("cover_url")
    val coverUrl: String,
    @SerializedName("watermark_url")
    val watermarkUrl: String
)

/*
 * Links video and task ids to a video URL and an image URL, all required strings.
 */
package com.ql.recovery.bean

data class KieVideoInfo(
    val videoId: String,
    val taskId: String,
    val videoUrl: String,
    val imageUrl: String
)

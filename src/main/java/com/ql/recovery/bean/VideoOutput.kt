/*
 * Gson-mapped output block of a video generation reply: task id and status, submit, scheduled and
 * end times kept as raw strings, the video URL, original and actual prompts, and a separate code
 * and message.
 */
package com.ql.recovery.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so absent JSON keys stay null, and taskStatus is
 * the value VideoGenResponse.isSuccess compares.
 */
data class VideoOutput(
    @SerializedName("task_id")
    val taskId: String? = null,
    @SerializedName("task_status")
    val taskStatus: String? = null,
    @SerializedName("submit_time")
    val submitTime: String? = null,
    @SerializedName("scheduled_time")
    val scheduledTime: String? = null,
    @SerializedName("end_time")
    val endTime: String? = null,
    @SerializedName("video_url")
    val videoUrl: String? = null,
    @SerializedName("orig_prompt")
    val origPrompt: String? = null,
    @SerializedName("actual_prompt")
    val actualPrompt: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null
)

/*
 * Gson-mapped top-level video generation reply that pairs a request id, a nested VideoOutput and
 * VideoUsage with its own code and message.
 */
package com.ql.recovery.bean

import com.google.gson.annotations.SerializedName

/**
 * The top-level code is not checked, so a null output or any status other than SUCCEEDED yields
 * false.
 */
data class VideoGenResponse(
    @SerializedName("request_id")
    val requestId: String? = null,
    @SerializedName("output")
    val output: VideoOutput? = null,
    @SerializedName("usage")
    val usage: VideoUsage? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null
) {
    /**
     * task_status 为 SUCCEEDED 时视为成功
     */
    fun isSuccess(): Boolean = output?.taskStatus == "SUCCEEDED"
}

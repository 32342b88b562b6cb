/*
 * Immutable value holding a task status with a video URL and time.
 */
package com.ql.recovery.bean

data class HumVideoTaskResult(
    val status: String,
    val vedioUrl: String,
    val vedioTime: String
)

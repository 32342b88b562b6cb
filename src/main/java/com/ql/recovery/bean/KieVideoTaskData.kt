/*
 * Holds one video task's state, failure details, expiry flag and video info.
 */
package com.ql.recovery.bean

data class KieVideoTaskData(
    val taskId: String,
    val state: String,
    val generateTime: String,
    val failCode: String,
    val failMsg: String,
    val expireFlag: Int,
    val videoInfo: KieVideoInfo
)

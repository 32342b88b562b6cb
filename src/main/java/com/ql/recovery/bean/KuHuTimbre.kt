/*
 * Describes one recorded voice entry: ids, name, time, URL and timestamps.
 */
package com.ql.recovery.bean

data class KuHuTimbre(
    val id: Int,
    val voiceId: String,
    val recordName: String,
    val recordTime: Int,
    val recordUrl: String,
    val createAt: String,
    val lastUseTime: String
)

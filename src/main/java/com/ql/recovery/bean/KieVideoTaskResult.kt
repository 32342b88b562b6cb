/*
 * Wraps a KieVideoTaskData with a numeric code and a message.
 */
package com.ql.recovery.bean

data class KieVideoTaskResult(
    val code: Int,
    val msg: String,
    val data: KieVideoTaskData
)

/*
 * Wraps a KieImageTaskData payload with a numeric code and a message; every field is required.
 */
package com.ql.recovery.bean

data class KieImageTaskResult(
    val code: Int,
    val msg: String,
    val data: KieImageTaskData
)

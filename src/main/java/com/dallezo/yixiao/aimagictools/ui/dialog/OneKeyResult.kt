/*
 * Immutable value holding a code, description, message, number and telecom string.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

data class OneKeyResult(
    val innerCode : Int,
    val innerDesc: String,
    val  message: String,
    val number: String,
    val telecom: String
)

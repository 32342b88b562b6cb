/*
 * Immutable value carrying only a token string.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

data class OneKeySuccessResult(
    val token: String
)

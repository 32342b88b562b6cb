/*
 * Pairs an original image URL with its result URL; both are required non-null strings.
 */
package com.ql.recovery.bean

data class KieImageInfo(
    val originImageUrl: String,
    val resultImageUrl: String
)

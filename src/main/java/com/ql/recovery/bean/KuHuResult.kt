/*
 * Holds a single result field, the voice string, and nothing else.
 */
package com.ql.recovery.bean

data class KuHuResult(
    val voice: String
)

/*
 * Result of a check that carries only a numeric id.
 */
package com.ql.recovery.bean

data class BaoFuCheckResultBean(
    val id: Int,
)

/*
 * Immutable record of points tied to a function type, with createdAt kept as a string.
 */
package com.ql.recovery.bean

data class Consumption(
    val id: Int,
    val funcType: String,
    val points: Int,
    val createdAt: String
)

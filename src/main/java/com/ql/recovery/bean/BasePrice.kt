/*
 * A single price, kept as a string rather than a number.
 */
package com.ql.recovery.bean

data class BasePrice(
    val price: String,
)

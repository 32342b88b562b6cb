/*
 * A single key and value pair, both held as strings.
 */
package com.ql.recovery.bean

data class ParamItem(
    val key: String,
    val value: String,
)

/*
 * Request body that carries a single order number.
 */
package com.ql.recovery.bean

data class OrderParam(
    val order_no: String,
)

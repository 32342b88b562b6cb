/*
 * Payment result that carries only the order number as text.
 */
package com.ql.recovery.bean

data class BaoFuPayResult(
    val order_no: String,
)

/*
 * One purchase record: product, period, status, dates, price and type.
 */
package com.ql.recovery.bean

data class OrderItem(
    val product_name: String,
    val period_type: Int,
    val status: Int,
    val purchase_date: Long,
    val expires_date: Long,
    val price: String,
    val type: Int,
)

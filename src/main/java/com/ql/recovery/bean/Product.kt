/*
 * A purchasable plan: prices as strings, period type, trial terms, limit and gift period.
 */
package com.ql.recovery.bean

data class Product(
    val id: Int,
    val name: String,
    val type: Int,
    val price: String,
    val originPrice: String,
    val userPrice: String,
    val periodType: Int,
    val tryDays: Int,
    val canTry: Boolean,
    val tryPrice: String,
    val tryPoints: Int,
    val limit: Int,
    val productGiftPeriodic: Int,
)

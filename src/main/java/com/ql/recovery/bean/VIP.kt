/*
 * Immutable holder for an expiry value, a coin count and a received flag.
 */
package com.ql.recovery.bean

data class VIP(val expires_date: Long,
               val number_of_coins: Int,
               val received: Boolean)

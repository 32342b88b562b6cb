/*
 * Account status decoded by Gson, with snake_case JSON keys mapped through SerializedName.
 * WXEntryActivity stores it in UserSession and treats a non-null value as logged in.
 */
package com.ql.recovery.bean

import com.google.gson.annotations.SerializedName

data class AccountStatus(
    @SerializedName("expires_date")
    val expiresDate: Long, // 到期时间
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("period_type")
    val periodType: Int,
    @SerializedName("pay_type")
    val payType: Int,
    @SerializedName("renewal_date")
    val renewalDate: Long, // 下次续费时间
    val status: Int,
    val price: String,
    val times: Int,
    @SerializedName("usage_times")
    val usageTimes: Int, // 已使用次数
    val limit: Int,
)

/*
 * Immutable record of an encoding, a method, msg_id, ParamItem parameters and a URL.
 */
package com.ql.recovery.bean

data class BaoFuBankInfoBean(
    val encoding: String,
    val method: String,
    val msg_id: String,
    val params: List<ParamItem>,
    val url: String
)

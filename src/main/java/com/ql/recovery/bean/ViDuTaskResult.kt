/*
 * Gson-mapped task record holding state, error code, credit count, payload and a list of
 * ViDuCreation entries.
 */
package com.ql.recovery.bean

import com.google.gson.annotations.SerializedName

data class ViDuTaskResult(
    val id: String? = "",
    val state: String? = "",
    @SerializedName("err_code")
    val errCode: String? = "",
    val credits: Int = 0,
    val payload: String? = "",
    val creations: List<ViDuCreation>? = emptyList()
)

/*
 * Result parsed by Gson, where the JSON key image_url fills imageUrl.
 */
package com.ql.recovery.bean

import com.google.gson.annotations.SerializedName

data class BananaTaskResult(
    val status: String,
    val msg: String,
    @SerializedName("image_url")
    val imageUrl: String
)

package com.ql.recovery.bean

import com.google.gson.annotations.SerializedName

/**
 * {"access_token":"<ACCESS_TOKEN>","type":"...","action":"..."}
 */
data class Token(
    @SerializedName("access_token")
    var accessToken: String,
    var type: String,
    var action: String
)

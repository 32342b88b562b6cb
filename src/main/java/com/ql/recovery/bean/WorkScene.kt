/*
 * Maps a JSON object holding five Work categories onto named fields.
 */
package com.ql.recovery.bean

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys: 123dgMan maps to dgMan, aiVedio to video, and
 * store2Vedio to story.
 */
data class WorkScene(
    @SerializedName("all")
    val all: Work,
    @SerializedName("123dgMan")
    val dgMan: Work,
    @SerializedName("aiPhoto")
    val photo: Work,
    @SerializedName("aiVedio")
    val video: Work,
    @SerializedName("store2Vedio")
    val story: Work,
)

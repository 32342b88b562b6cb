package com.ql.recovery.bean

import com.google.gson.annotations.SerializedName

/**
 * JSON keys "radio" and "vedioUrl" fill ratio and videoUrl. Every parameter has a default, so
 * absent keys keep them.
 */
data class SceneData(
    val name: String = "",
    val title: String = "",
    val seed: String = "",
    @SerializedName("radio") val ratio: Float = 1f,
    val prompt: String = "",
    val classify: String = "",
    val photoUrl: String = "",
    val template: String = "",
    val provider: String? = "",
    @SerializedName("vedioUrl")
    val videoUrl: String = "",
    @SerializedName("ReferPhoto") var referPhoto: List<String>? = null,
    @SerializedName("photoUrlList") var photoUrlList: List<String> =  emptyList(),
    val kieConfig: KieConfigData? = null
)

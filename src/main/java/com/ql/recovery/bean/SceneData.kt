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
    val kieConfig: KieConfigData? = null,
    /** The square's concept scenes: the demo video their card plays. */
    val videoDemoUrl: String = ""
) : java.io.Serializable

/** The card's width/height ratio: the scene's own when positive, else square. */
fun SceneData.getRatio(): Float = if (ratio > 0f) ratio else 1f

/*
 * Maps one work record from JSON with capitalised keys onto Kotlin fields through @SerializedName.
 */
package com.ql.recovery.bean

import com.google.gson.annotations.SerializedName

data class WorkDetail(
    @SerializedName("ID")
    val id: Int,
    @SerializedName("TaskID")
    val taskId: String,
    var taskName: String = "",
    @SerializedName("Prompt")
    val prompt: String,
    @SerializedName("CreatedAt")
    val createdAt: String,
    @SerializedName("Status")
    val status: String,
    @SerializedName("ImageUrl")
    val imageUrl: String,
    @SerializedName("VideoUrl")
    val videoUrl: String,
    @SerializedName("WatermarkedUrl")
    val watermarkUrl: String,
    @SerializedName("CoverUrl")
    val coverUrl: String,
    @SerializedName("RecordUrl")
    val recordUrl: String,
    @SerializedName("RecordName")
    val recordName: String,
    @SerializedName("RecordTime")
    val recordTime: Int,
    @SerializedName("VideoTime")
    val videoTime: Int,
    @SerializedName("VoiceId")
    val voiceId: String,
    @SerializedName("FuncType")
    val funcType: String,
)

/*
 * Holds generation settings in a Serializable class; every field has a default, so callers can
 * omit any of them.
 */
package com.ql.recovery.bean

data class KieConfigData(
    val model: String? = "",
    val prompt: String? = "",
    val quality: String? = "",
    val audioUrl: String = "",
    val duration: Int = 0,
    val generate_audio_switch: Boolean = false,
    val generate_multi_clip_switch: Boolean? = false
) : java.io.Serializable

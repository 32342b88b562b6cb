/*
 * Immutable record of a voice's name, gender, voice id and audio URL.
 */
package com.ql.recovery.bean

data class AnchorAudio(
    val name: String,
    val gender: String,
    val voiceId: String,
    val url: String
)

/*
 * Immutable record of a background track's name, time text and audio URL.
 */
package com.ql.recovery.bean

data class BackgroundAudio(
    val name: String,
    val time: String,
    val audioUrl: String
)

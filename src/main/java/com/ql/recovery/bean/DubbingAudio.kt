/*
 * Read-only record of a voice's name, sex, voice id and audio url.
 */
package com.ql.recovery.bean

data class DubbingAudio(val name:String,val sex:String,val voiceId:String, val audioUrl:String)

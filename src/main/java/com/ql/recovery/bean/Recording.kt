/*
 * A saved recording: its id, address, name and two time strings.
 */
package com.ql.recovery.bean

data class Recording(
    val id: Int,
    val recordUrl: String,
    val recordName: String,
    val recordTime: String,
    val createAt: String,
)

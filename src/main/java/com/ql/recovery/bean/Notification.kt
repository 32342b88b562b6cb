/*
 * A notice with its id, title, text and creation time.
 */
package com.ql.recovery.bean

data class Notification(
    val id: Int,
    val title: String,
    val content: String,
    val created_at: Long,
)

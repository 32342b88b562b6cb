/*
 * Mutable chat entry for a task and user, where avatar, thinking and url default to null and
 * deepThinking defaults to disabled.
 */
package com.ql.recovery.bean

data class ChatMessage(
    var taskId: String,
    var uid: Int,
    var avatar: String? = null,
    var name: String,
    var thinking: String? = null,
    var content: String,
    var url: String? = null,
    var role: String,
    var model: String,
    var deepThinking: String = "disabled",
    var createdAt: Long,
)

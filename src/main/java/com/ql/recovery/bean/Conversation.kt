/*
 * Groups a mutable list of chat messages under one string id.
 */
package com.ql.recovery.bean

data class Conversation(
    var id: String,
    var message: MutableList<ChatMessage>
)

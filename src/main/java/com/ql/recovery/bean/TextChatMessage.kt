/*
 * Holds mutable content and role strings for one chat message.
 */
package com.ql.recovery.bean

data class TextChatMessage(
    var content: String,
    var role: String
)

/*
 * Holds an immutable reply text alongside its separate reasoning text.
 */
package com.ql.recovery.bean

data class Chat(
    val content: String,
    val reasoningContent: String
)

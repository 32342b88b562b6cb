/*
 * Pairs a type string with text; both fields are mutable and non-null.
 */
package com.ql.recovery.bean

data class DouBaoTextChatMessage(var type: String, var text: String)

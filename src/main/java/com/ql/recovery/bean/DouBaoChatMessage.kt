/*
 * Pairs a role with content typed List<Any>, so any element type fits.
 */
package com.ql.recovery.bean

data class DouBaoChatMessage(var content: List<Any>, var role: String)

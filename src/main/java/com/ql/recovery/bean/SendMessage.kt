/*
 * Holds an untyped message list with model and thinking strings, all mutable.
 */
package com.ql.recovery.bean

data class SendMessage(

    var messages: List<Any>,
    var model: String,
    var thinking: String
)

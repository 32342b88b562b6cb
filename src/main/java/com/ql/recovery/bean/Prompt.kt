package com.ql.recovery.bean

/**
 * A preset prompt: the short title shown on its chip and the text it fills in.
 */
data class Prompt(
    var title: String,
    var prompt: String
)

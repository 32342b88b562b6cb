/*
 * Mutable entry pairing before and after icon ids under a type and a name.
 */
package com.ql.recovery.bean

data class Contrast(
    var type: String,
    var iconBefore: Int,
    var iconAfter: Int,
    var name: String
)

/*
 * Holds a mutable pairing of a numeric id with a display name.
 */
package com.ql.recovery.bean

data class Channel(
    var id: Int,
    var name: String
)

/*
 * Every field has a default, so an instance can be built with no arguments.
 */
package com.ql.recovery.bean

data class CommonData(
    var icon: Int = 0,
    var title: String = "",
    var content: String = ""
)

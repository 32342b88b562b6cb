/*
 * Links an integer id to one UIMode value.
 */
package com.ql.recovery.bean

data class UIConfig(
    val id: Int,
    val mode: UIMode
)

/*
 * Event carrying the string it came from, empty by default.
 */
package com.ixdeto.tools.keyboard.event

data class CloseEvent(
    val from:String = ""
)

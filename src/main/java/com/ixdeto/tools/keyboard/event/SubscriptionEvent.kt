/*
 * Event carrying a single required string value.
 */
package com.ixdeto.tools.keyboard.event

data class SubscriptionEvent(
    val value:String
)

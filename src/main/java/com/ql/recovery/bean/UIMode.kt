/*
 * Groups a Scene with a version string and an integer aiProMode.
 */
package com.ql.recovery.bean

data class UIMode(
    val zaiConfigs: Scene,
    val version: String,
    val aiProMode: Int
)

package com.ql.recovery.bean

/** An engine category of the square's concept scenes (concept/engine/list); its code picks the scenes. */
data class AbilityEngine(
    val engine_code: String = ""
)

/*
 * Request body pairing image strings and a provider with nested KieConfigData; images and settings
 * default to null.
 */
package com.ql.recovery.bean

data class KieConfigRequest(
    val images: List<String>? = null,
    val provider: String = "",
    val kie_config: KieConfigData? = null
)

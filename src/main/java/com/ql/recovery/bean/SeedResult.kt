/*
 * Groups SeedData entries with a model name and a Long created value.
 */
package com.ql.recovery.bean

data class SeedResult(
    val model: String,
    val created: Long,
    val data: List<SeedData>
)

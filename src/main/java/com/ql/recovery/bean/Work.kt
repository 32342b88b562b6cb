/*
 * Groups a named list of WorkDetail records.
 */
package com.ql.recovery.bean

data class Work(
    val name: String,
    val data: List<WorkDetail>,
)

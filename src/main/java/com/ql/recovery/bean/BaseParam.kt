/*
 * Generic wrapper that holds one list of items of type T.
 */
package com.ql.recovery.bean

data class BaseParam<T>(
    val list: List<T>,
)

/*
 * An immutable pair of a numeric result code and its message.
 */
package com.ql.recovery.bean

data class ResponseResult(val code: Int, val message: String)

/*
 * Generic response holding a status code, an optional message and an optional payload.
 */
package com.ql.recovery.http.response

data class Response<T : Any> (
    var code: Int = 0,
    var message: String? = null,
    var data: T? = null
)

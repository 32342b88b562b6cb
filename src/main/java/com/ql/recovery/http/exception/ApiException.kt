package com.ql.recovery.http.exception

/**
 * A response whose code is not the success code, or a request that failed on its way.
 */
class ApiException(val code: Int, val displayMessage: String?) : RuntimeException(displayMessage)

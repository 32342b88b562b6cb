/*
 * Used through compose() on an Observable of Response<T>. Any upstream error is replaced by an
 * ApiException with code -1. A response with code 200 but null data also fails, with that
 * response's own code and message.
 */
package com.ql.recovery.http.response

import com.ql.recovery.http.exception.ApiException
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

/**
 * Unwraps the server's envelope: code SUCCESS hands on data, any other code fails with its message.
 */
object ResponseTransformer {
    const val SUCCESS = 200

    @JvmStatic
    fun <T : Any> handleResult(): ObservableTransformer<Response<T>, T> =
        ObservableTransformer { upstream ->
            upstream
                .onErrorResumeNext { e: Throwable ->
                    Observable.error(ApiException(-1, e.message ?: "网络异常"))
                }
                .flatMap { response ->
                    if (response.code == SUCCESS && response.data != null) {
                        Observable.just(response.data)
                    } else {
                        // This covers both a code other than 200 and a 200 with null data, and the
                        // message passed on may be null.
                        Observable.error(ApiException(response.code, response.message))
                    }
                }
        }
}

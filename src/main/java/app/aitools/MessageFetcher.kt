/*
 * Fetches one page of messages and delivers that page's list, or null on error, to the
 * message-list callback. Invoking it resolves the access token, calls the service with the page
 * and size, and subscribes; the success and error handlers each build a ParamListCallback in mode
 * 0 or 1.
 */
package app.aitools

import app.config.AppConfig
import app.msglist.MsgListLambda
import app.render.RxUtils
import com.tencent.mmkv.MMKV
import com.ql.recovery.http.response.ResponseTransformer

internal class MessageFetcher(
    private val page: Int,
    private val pageSize: Int,
    private val callback: MsgListLambda,
) : Function0<Unit> {

    override fun invoke() {
        val apiService = ServiceProvider.getInstance().getService()
        // Without a token in memory, fall back to the stored one
        val tokenValue = if (AppConfig.accessToken.isBlank()) {
            val mmkv = MMKV.defaultMMKV()
            // A missing stored token falls back to an empty string, so the request is still sent.
            mmkv.decodeString("access_token", "") ?: ""
        } else {
            AppConfig.accessToken
        }
        apiService.getMessages(tokenValue, page, pageSize)
            .compose(ResponseTransformer.handleResult())
            .let(RxUtils::applySchedulers)
            .subscribe(
                { ParamListCallback(0, callback).invoke(it) },
                { ParamListCallback(1, callback).invoke(it) },
            )
    }
}

/*
 * Turns either a raw response body or a seed result into a call on one of two callbacks, chosen by
 * mode. Mode 0 reads the body text: an envelope-shaped body goes to the failure callback with its
 * message, and other text goes to success. Other modes pick a seed url for success or report a
 * fixed failure text.
 */
package app.aitools

import app.util.GsonHolder
import com.ql.recovery.bean.ResponseResult
import com.ql.recovery.bean.SeedResult
import okhttp3.ResponseBody

internal class ResponseDispatcher(
    private val mode: Int,
    private val successCallback: Function1<String?, Unit>,
    private val failureCallback: Function1<String, Unit>,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val responseBody = value as ResponseBody
                // The body can be read only once, so its text is kept here for the checks and for
                // both callbacks.
                val string2 = responseBody.string()
                // A body carrying code, message and data is a result envelope; anything else goes through as is
                if (string2.contains("code") && string2.contains("message") && string2.contains("data")) {
                    val responseResult = GsonHolder.GSON.fromJson(string2, ResponseResult::class.java) as ResponseResult?
                    responseResult?.let { rr ->
                        failureCallback.invoke(rr.message ?: string2)
                    }
                } else {
                    successCallback.invoke(string2)
                }
            }
            else -> {
                val seedResult = value as SeedResult
                // Url of the first seed that has one
                val url = seedResult.data.firstOrNull { it.url.isNotEmpty() }?.url
                if (url != null) {
                    successCallback.invoke(url)
                } else {
                    // An empty data list, or one in which every url is empty, also lands here.
                    failureCallback.invoke("生成失败")
                }
            }
        }
    }
}

package repository

import app.aitools.AiApi
import app.aitools.ServiceProvider
import app.config.AppConfig
import app.util.GsonHolder
import com.ql.recovery.bean.SendMessage
import com.ql.recovery.http.exception.ApiException
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * The streamed chat (func/ai/zj/chat, BaseService.chat). The reply comes as server-sent lines
 * "data: {...}"; each object found in them gives one (reasoning, content) delta. The response is
 * kept while it streams, so closing it (AIViewModel.closeCachedResponse) ends the stream.
 */
class Repository {
    @JvmField
    var response: Response? = null

    fun createOrUpdate(message: SendMessage, onDone: () -> Any?): Flow<Pair<String, String>> = flow {
        val token = AppConfig.accessToken.ifEmpty { MMKV.defaultMMKV().decodeString("access_token", "") ?: "" }
        val retrofit = ServiceProvider.getInstance().mRetrofit
        val request = Request.Builder()
            .url(retrofit.baseUrl().toString() + "func/ai/zj/chat")
            .header("Authorization", token)
            .post(GsonHolder.GSON.toJson(message).toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        val call = retrofit.callFactory().newCall(request)
        call.execute().use { res ->
            // The kept response cancels the call when closed: closing the body itself from another thread would drain it under this reader.
            response = res.newBuilder().body(CancellingBody(call, res.body!!)).build()
            if (!res.isSuccessful) {
                throw ApiException(res.code, res.message)
            }
            val source = res.body!!.source()
            while (true) {
                val line = source.readUtf8Line() ?: break
                if (line.trim() == "data: [DONE]") break
                for (obj in AiApi.jsonParser.parseJsonChunks(line)) {
                    val reasoning = obj.get("reasoning_content")?.takeIf { !it.isJsonNull }?.asString ?: ""
                    val content = obj.get("content")?.takeIf { !it.isJsonNull }?.asString ?: ""
                    emit(reasoning to content)
                }
            }
        }
        response = null
        onDone()
    }
}

/** A streamed body whose close cancels its call, which ends the read from any thread. */
private class CancellingBody(private val call: Call, private val body: ResponseBody) : ResponseBody() {
    override fun contentType() = body.contentType()
    override fun contentLength() = body.contentLength()
    override fun source() = body.source()
    override fun close() = call.cancel()
}

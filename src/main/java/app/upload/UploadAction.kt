package app.upload

import android.content.Context
import android.net.Uri
import app.callback.Callback
import app.chat.ui.UploadResultCallback
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.ql.recovery.bean.OssParam
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes the OSS credentials that AiApi.getOssToken hands on and puts the picked images into the
 * bucket, under temp/aitools/<user>_<millis>.png; the callback gets the URL (or the list of URLs).
 * No credentials: the upload fails with "上传失败".
 */
class UploadAction(
    private val activity: BaseActivity,
    private val context: Context,
    private val userId: Int,
    private val uris: Any,
    private val res: (String) -> Unit,
) : Callback {
    override fun invoke(result: Any?): Any? {
        val param = result as OssParam?
        if (param == null) {
            activity.showError("上传失败")
            return Unit
        }
        val list = if (uris is Uri) listOf(uris) else (uris as List<*>).filterIsInstance<Uri>().filter { it != Uri.EMPTY }
        val listener = UploadResultCallback(activity, { res(it.toString()) }, if (uris is Uri) 1 else 0)
        activity.launch {
            val urls = ArrayList<Any?>()
            try {
                withContext(Dispatchers.IO) { list.forEach { urls.add(put(param, it)) } }
            } catch (e: Exception) {
                listener.onFailure(e.message ?: "")
                return@launch
            }
            if (uris is Uri) listener.onSuccess(urls[0] as String) else listener.onSuccess(urls)
        }
        return Unit
    }

    private fun put(param: OssParam, uri: Uri): String {
        val key = "temp/aitools/${userId}_${System.currentTimeMillis()}.png"
        val url = param.scheme + param.bucket_name + "." + param.endpoint + "/" + key
        val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        val request = Request.Builder().url(url).put(bytes.toRequestBody()).build()
        client.newCall(request).execute().use { if (!it.isSuccessful) throw IllegalStateException("HTTP ${it.code}") }
        return url
    }

    companion object {
        private val client = OkHttpClient()
    }
}

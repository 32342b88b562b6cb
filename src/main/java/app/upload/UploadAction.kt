package app.upload

import android.content.Context
import android.net.Uri
import app.callback.Callback
import app.chat.ui.UploadResultCallback
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.ql.recovery.bean.OssParam
import java.util.concurrent.atomic.AtomicInteger

/**
 * Takes the OSS credentials that AiApi.getOssToken hands on and puts the picked images into the
 * bucket through the OSS client, under temp/aitools/<user>_<millis>_<index>.png (a key for each
 * file of a batch); the callback gets the URL scheme + bucket + "." + endpoint + "/" + key (or the
 * list of URLs once every upload is done). No credentials: the upload fails with "上传失败".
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
        val oss = OSSClient(
            context.applicationContext, param.endpoint,
            OSSStsTokenCredentialProvider(param.access_key_id, param.access_key_secret, param.security_token),
            configuration,
        )
        val urls = arrayOfNulls<Any?>(list.size)
        val left = AtomicInteger(list.size)
        list.forEachIndexed { index, uri ->
            val key = "temp/aitools/${userId}_${System.currentTimeMillis()}_$index.png"
            oss.asyncPutObject(PutObjectRequest(param.bucket_name, key, uri), object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    urls[index] = param.scheme + param.bucket_name + "." + param.endpoint + "/" + key
                    if (left.decrementAndGet() == 0) activity.runOnUiThread {
                        if (uris is Uri) listener.onSuccess(urls[0] as String) else listener.onSuccess(ArrayList(urls.asList()))
                    }
                }

                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    activity.runOnUiThread { listener.onFailure((clientException ?: serviceException)?.message ?: "") }
                }
            })
        }
        return Unit
    }

    companion object {
        /** TypedWrapper(0)'s client settings: 15 s timeouts, 5 concurrent requests, 2 retries. */
        private val configuration = ClientConfiguration().apply {
            connectionTimeout = 15000
            socketTimeout = 15000
            maxConcurrentRequest = 5
            maxErrorRetry = 2
        }
    }
}

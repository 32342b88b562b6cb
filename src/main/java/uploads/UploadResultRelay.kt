package uploads

import android.os.Handler
import android.os.Looper
import app.upload.UploadListener
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.ql.recovery.bean.OssParam

/**
 * Hands an OSS upload's end to the callback on the main thread: the object's URL (scheme + bucket
 * + "." + endpoint + "/" + key) on success, the error's message on failure.
 */
class UploadResultRelay(
    private val callback: UploadListener?,
    private val param: OssParam,
    private val key: String,
    private val kind: Int,
) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
        val url = param.scheme + param.bucket_name + "." + param.endpoint + "/" + key
        Handler(Looper.getMainLooper()).post { callback?.onSuccess(url) }
    }

    override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
        val message = (clientException ?: serviceException)?.message ?: ""
        Handler(Looper.getMainLooper()).post { callback?.onFailure(message) }
    }
}

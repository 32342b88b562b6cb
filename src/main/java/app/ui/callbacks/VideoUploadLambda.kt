/*
 * Drives a video upload in two passes through the same class. Any kind other than 0 takes a
 * UserInfo, logs a start event, shows a waiting state and asks AiApi for an OSS token, passing a
 * new kind-0 instance as the callback. That instance receives the OssParam, works out an extension
 * for the activity's selected URI, builds a temp object key and starts an asynchronous put whose
 * outcome goes to TaggedHolder.
 */
package app.ui.callbacks

import android.content.Context
import androidx.compose.runtime.g1
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity
import app.aitask.ProcessorHolder
import app.dispatch2.TaggedHolder
import app.aitools.TypedWrapper
import app.aitools.AiApi
import app.ui.ComposeHelper
import analytics.EventTracker
import com.ql.recovery.bean.OssParam
import com.ql.recovery.bean.UserInfo

class VideoUploadLambda(
    private val activity: AINumberActivity,
    private val context: Context,
    private val numberState: g1,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // A null param ends the upload here: the waiting view shown by the other kind is
                // hidden and an error message is shown.
                val param = result as OssParam?
                if (param == null) {
                    activity.setWaitingVisible(false)
                    activity.showError("\u89c6\u9891\u4e0a\u4f20\u5931\u8d25")
                    return
                }

                // Creates the shared TypedWrapper on first use, checking again inside the lock.
                // Its value is later cast to the ClientConfiguration for the OSS client.
                if (TypedWrapper.instance == null) {
                    synchronized(TypedWrapper::class) {
                        if (TypedWrapper.instance == null) TypedWrapper.instance = TypedWrapper(0)
                    }
                }
                val wrapper = TypedWrapper.instance!!
                val capturedContext = context
                val capturedNumberState = numberState
                // The number state is read once here and becomes the first part of the object key;
                // its value must be a Number.
                val number = (capturedNumberState.value as Number).toInt()
                val videoUri = activity.audioFileUri.value
                val processor = ProcessorHolder(16, activity, context)
                val credentialProvider = OSSStsTokenCredentialProvider(
                    param.access_key_id,
                    param.access_key_secret,
                    param.security_token
                )

                // Extension from the file's display name, if it is a known video type
                val displayName = capturedContext.getContentResolver().query(videoUri, null, null, null, null)?.use { cursor ->
                    val index = cursor.getColumnIndex("_display_name")
                    // An index of -1 (no display-name column), an empty cursor, a name without a
                    // dot or an unrecognised extension all give null. A null name in that column
                    // throws.
                    if (index != -1 && cursor.moveToFirst()) {
                        val name = cursor.getString(index)!!
                        val extension = name.substringAfterLast('.', "")
                        if (extension.length > 0 && TypedWrapper.isVideoFile(extension)) {
                            extension.lowercase()
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                // Otherwise from the MIME type, overridden by a known extension in the path
                val extension = displayName ?: run {
                    val mimeType = capturedContext.getContentResolver().getType(videoUri)
                    // Example: with no usable display name, a type of video/quicktime gives mov,
                    // and an unknown or null type gives mp4.
                    val mapped = when {
                        mimeType.equals("video/mp4", true) -> "mp4"
                        mimeType.equals("video/quicktime", true) -> "mov"
                        mimeType.equals("video/x-msvideo", true) -> "avi"
                        mimeType.equals("video/x-matroska", true) -> "mkv"
                        mimeType.equals("video/webm", true) -> "webm"
                        mimeType.equals("video/3gpp", true) -> "3gp"
                        mimeType.equals("video/x-flv", true) -> "flv"
                        mimeType.equals("video/mpeg", true) -> "mpeg"
                        mimeType.equals("video/x-m4v", true) -> "m4v"
                        mimeType.equals("video/mp2t", true) -> "ts"
                        mimeType != null && mimeType.startsWith("video/", false) -> "mp4"
                        else -> "mp4"
                    }
                    // A known extension at the end of the URI path wins over the MIME mapping. For
                    // example, a path ending in .MKV is lowercased to mkv and, if isVideoFile
                    // accepts it, used even when the type maps to mp4.
                    val pathExtension = videoUri.getPath()?.let { it.substringAfterLast('.', "").lowercase() } ?: ""
                    if (pathExtension.length > 0 && TypedWrapper.isVideoFile(pathExtension)) {
                        pathExtension
                    } else {
                        mapped
                    }
                }

                val timestamp = System.currentTimeMillis()
                // Example: number 42, timestamp 1700000000000 and extension mp4 give
                // temp/aitools/42_1700000000000.mp4. The millisecond timestamp separates uploads
                // of the same number made at different moments.
                val objectKey = StringBuilder("temp/aitools/")
                    .append(number)
                    .append("_")
                    .append(timestamp)
                    .append(".")
                    .append(extension)
                    .toString()
                val ossClient = OSSClient(
                    capturedContext.getApplicationContext(),
                    param.endpoint,
                    credentialProvider,
                    wrapper.value as ClientConfiguration
                )
                val request = PutObjectRequest(param.bucket_name, objectKey, videoUri)
                param.toString()
                videoUri.toString()
                // The put runs asynchronously, so invoke returns at once. TaggedHolder receives
                // the processor, param and object key to handle the outcome.
                ossClient.asyncPutObject(request, TaggedHolder(processor, param, objectKey, 10))
            }
            else -> {
                // The cast only checks that result is a UserInfo; none of its fields are read.
                result as UserInfo
                ComposeHelper.tabKey = "video_gen"
                EventTracker.logEvent(activity, "VideoGenClickStart", Pair("func_type", "avatar_speaker"))
                activity.setWaitingVisible(true)
                activity.showLoading("\u4e0a\u4f20\u89c6\u9891\u4e2d...")

                val capturedContext = context
                val capturedNumberState = numberState
                // The new instance shares this activity, context and numberState, so the kind-0
                // pass reads the number state as it stands when the token arrives.
                AiApi.getOssToken(VideoUploadLambda(activity, capturedContext, capturedNumberState, 0))
            }
        }
    }
}

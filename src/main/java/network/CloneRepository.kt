package network

import android.content.Context
import android.net.Uri
import app.aitools.AiApi
import app.upload.UploadAction
import callbacks.CloneCallback
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.ql.recovery.bean.OssParam
import java.io.File

/**
 * The voice clone: the recording goes up to OSS with the credentials given, then the audio copy
 * (kuhu/audiocopy) is submitted under the voice's name; [CloneCallback] gets its answer.
 */
class CloneRepository(private val kind: Int) {
    fun cloneVoice(context: Context, recordTime: Int, param: OssParam, voiceName: String, callback: CloneCallback) {
        UploadAction(context as BaseActivity, context, 0, Uri.fromFile(File(callback.recordPath))) { url ->
            AiApi.postAudioCopy(url, voiceName, recordTime.toString(), callback)
        }.invoke(param)
    }

    companion object {
        @JvmField var instance: CloneRepository? = null
    }
}

package dispatch

import app.aitools.AiApi
import app.callback.Callback
import com.ql.recovery.bean.OssParam

/**
 * Fetches the OSS upload credentials and hands them to the given step (null when the request
 * fails), as the audio-extraction chain expects before it uploads the extracted file.
 */
object TaskRunner {
    @JvmStatic
    fun launch(step: (OssParam?) -> Unit) {
        AiApi.getOssToken(Callback { step(it as OssParam?) })
    }
}

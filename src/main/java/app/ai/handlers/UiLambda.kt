package app.ai.handlers

import android.content.Context
import app.util.CommonUtils
import kotlin.jvm.internal.Lambda
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File

/**
 * The chat's text-to-speech answer (kind 21): the audio is saved under audio_files in the file the
 * message's text names, and [onDone] gets the file's path, or null when no audio came back.
 */
class UiLambda(
    private val content: String,
    private val context: Context,
    private val onDone: Function1<Any?, Any?>,
    private val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val response = p1 as Response<ResponseBody>
        val bytes = response.body()?.bytes()
        if (!response.isSuccessful || bytes == null) {
            onDone.invoke(null)
            return Unit
        }
        val audioDir = File(context.getExternalFilesDir(null), "audio_files")
        if (!audioDir.exists()) {
            audioDir.mkdirs()
        }
        val audioFile = File(audioDir, "audio_" + CommonUtils.toFileKey(content.replace("**", "").replace("###", "")) + ".wav")
        audioFile.writeBytes(bytes)
        onDone.invoke(audioFile.path)
        return Unit
    }
}

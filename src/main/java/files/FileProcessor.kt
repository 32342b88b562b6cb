package files

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.concurrent.thread

/**
 * Loads the image at an address as a Bitmap, off the main thread, and hands it to the callback on
 * the main thread (the result screen's download and share buttons).
 */
object FileProcessor {
    @JvmStatic
    fun process(context: Context, url: String, callback: (Bitmap) -> Any?) {
        val main = Handler(Looper.getMainLooper())
        thread {
            try {
                val bytes = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    check(response.isSuccessful) { "HTTP ${response.code}" }
                    response.body!!.bytes()
                }
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: error("image is null")
                main.post { callback(bitmap) }
            } catch (e: Exception) {
                main.post { (context as? BaseActivity)?.showError(e.message ?: "") }
            }
        }
    }
}

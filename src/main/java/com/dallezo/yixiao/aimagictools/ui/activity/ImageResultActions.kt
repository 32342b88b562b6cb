package com.dallezo.yixiao.aimagictools.ui.activity

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The result screen's download: fetches the image and puts it into the gallery (MediaStore, DCIM),
 * then tells the user it is saved, or why not.
 */
fun ImageResultActivity.saveImage(context: Context, url: String) {
    showLoading("")
    launch {
        try {
            withContext(Dispatchers.IO) {
                val bytes = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    check(response.isSuccessful) { "HTTP ${response.code}" }
                    response.body!!.bytes()
                }
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis().toString() + ".jpg")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                }
                val resolver = context.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                resolver.openOutputStream(uri)!!.use { it.write(bytes) }
            }
            showSaveSuccess()
        } catch (e: Exception) {
            showError("保存失败：" + e.message)
        }
    }
}

/**
 * The result screen's share: hands the image's address to the system share sheet.
 */
fun ImageResultActivity.shareImage(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
    context.startActivity(Intent.createChooser(intent, "分享"))
}

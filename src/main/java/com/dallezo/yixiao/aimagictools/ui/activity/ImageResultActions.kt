package com.dallezo.yixiao.aimagictools.ui.activity

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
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
    saveToGallery(context, url, "", ".jpg", "image/jpeg", Environment.DIRECTORY_DCIM, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
}

/** Fetches [url] and writes it into the gallery [collection] under [directory]; the HUD tells how it went. */
fun BaseActivity.saveToGallery(
    context: Context, url: String, loading: String, suffix: String, mimeType: String, directory: String, collection: Uri,
) {
    showLoading(loading)
    launch {
        try {
            withContext(Dispatchers.IO) {
                val bytes = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    check(response.isSuccessful) { "HTTP ${response.code}" }
                    response.body!!.bytes()
                }
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis().toString() + suffix)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
                }
                val resolver = context.contentResolver
                val uri = resolver.insert(collection, values)!!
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

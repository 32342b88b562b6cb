package com.dallezo.yixiao.aimagictools.ui.activity

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import wx.WxApiHolder

/**
 * The result screen's download: fetches the video and puts it into the gallery (MediaStore,
 * Movies), then tells the user it is saved, or why not.
 */
fun VideoResultActivity.saveMovie(context: Context, url: String) {
    showLoading("处理中...")
    launch {
        try {
            withContext(Dispatchers.IO) {
                val bytes = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    check(response.isSuccessful) { "HTTP ${response.code}" }
                    response.body!!.bytes()
                }
                val values = ContentValues().apply {
                    put(MediaStore.Video.Media.DISPLAY_NAME, System.currentTimeMillis().toString() + ".mp4")
                    put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                    put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                }
                val resolver = context.contentResolver
                val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)!!
                resolver.openOutputStream(uri)!!.use { it.write(bytes) }
            }
            showSaveSuccess()
        } catch (e: Exception) {
            showError("保存失败：" + e.message)
        }
    }
}

/**
 * The result screen's share: sends the video's address to a WeChat chat through the registered
 * WeChat API; WeChat itself completes the share.
 */
fun VideoResultActivity.shareToWechat(context: Context, url: String) {
    val message = WXMediaMessage(WXVideoObject().apply { videoUrl = url })
    message.title = "视频合成完成"
    val req = SendMessageToWX.Req()
    req.transaction = "video" + System.currentTimeMillis()
    req.message = message
    req.scene = SendMessageToWX.Req.WXSceneSession
    if (WxApiHolder.api?.sendReq(req) != true) {
        showError("分享失败")
    }
}

package com.dallezo.yixiao.aimagictools.ui.activity

import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import wx.WxApiHolder

/**
 * The result screen's download: fetches the video and puts it into the gallery (MediaStore,
 * Movies), then tells the user it is saved, or why not.
 */
fun VideoResultActivity.saveMovie(context: Context, url: String) {
    saveToGallery(context, url, "处理中...", ".mp4", "video/mp4", Environment.DIRECTORY_MOVIES, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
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

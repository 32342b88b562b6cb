package com.dallezo.yixiao.aimagictools.ui.activity

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import wx.WxApiHolder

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

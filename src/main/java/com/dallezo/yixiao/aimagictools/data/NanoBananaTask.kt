package com.dallezo.yixiao.aimagictools.data

import android.content.Context
import android.net.Uri
import app.aitools.AiApi
import app.callback.Callback
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import extensions.parseList
import session.UserSession

/**
 * Creates a Nano Banana task: a logged-out user is sent to log in; the picked images are uploaded
 * first (BaseActivity.uploadImages), then AiApi.createNanoTask posts the prompt, the size and the
 * uploaded URLs (image to image with images, text to image without), and the new task's id goes to
 * onCreated.
 */
object NanoBananaTask {
    fun create(
        context: Context,
        prompt: String,
        size: String,
        images: List<Uri>,
        onLoginRequired: () -> Unit,
        onCreated: (String) -> Unit
    ) {
        if (!UserSession.isLoggedIn) {
            CloudBaseAuthCall.loginRequestCount.intValue++
            onLoginRequired()
            return
        }
        val activity = context as BaseActivity
        val submit = { urls: List<String> ->
            activity.showLoading("任务创建中...")
            AiApi.createNanoTask(prompt, size, urls,
                Callback { taskId -> activity.dismissHud(); onCreated(taskId as String) },
                Callback { activity.showError("任务创建失败") })
        }
        if (images.isEmpty()) {
            submit(emptyList())
        } else {
            activity.uploadImages(context, UserSession.userId().toIntOrNull() ?: 0, ArrayList(images)) { submit(it.parseList()) }
        }
    }
}

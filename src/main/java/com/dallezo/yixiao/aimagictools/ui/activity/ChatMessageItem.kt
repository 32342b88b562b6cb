/*
 * Renders a chat row by role: user messages go to messageBody, and assistant messages get a bubble
 * whose action runs playMessage. Messages with any other role render nothing. playMessage keeps
 * synthesized speech as wav files under the app's external files directory and asks the server
 * only when no file exists yet. playPosition holds the createdAt of the message that was last
 * started, which lets a second tap on the same message stop it.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import android.content.Context
import android.net.Uri
import android.util.ArrayMap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.media3.exoplayer.ExoPlayer
import app.aitools.ServiceProvider
import app.config.AppConfig
import app.render.RxUtils
import app.ui.lambda.MessageComposables
import app.ui.lambda.playUri
import app.util.GsonHolder
import com.ql.recovery.bean.ChatMessage
import com.ql.recovery.bean.Role
import com.tencent.mmkv.MMKV
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * One row of the chat: a user message, or a reply whose speaker icon reads it aloud.
 */
@Composable
fun AIChatActivity.ChatMessageItem(message: ChatMessage, exoPlayer: ExoPlayer, context: Context, playPosition: MutableLongState) {
    // The role is a String that is compared against the enum constants' names.
    if (message.role == Role.User.name) {
        MessageComposables.messageBody(message)
    } else if (message.role == Role.Assistant.name) {
        MessageComposables.messageBubble(message, isGenerating, { playMessage(message, exoPlayer, context, playPosition) })
    }
}

// 朗读：同一段文本合成一次，存成本地 wav 再播放；正在播的同一条再点一次就停下
private fun AIChatActivity.playMessage(message: ChatMessage, player: ExoPlayer, context: Context, playPosition: MutableLongState) {
    // If anything is playing, it is paused first. When the paused audio belongs to this message,
    // the tap only stops it; otherwise playback falls through to this message.
    if (player.isPlaying) {
        player.pause()
        if (playPosition.longValue == message.createdAt) return
    }
    val audioDir = File(context.getExternalFilesDir(null), "audio_files")
    if (!audioDir.exists()) audioDir.mkdirs()
    // The file name is keyed on the text, not the message, so messages with equal text share one
    // file: a text of length 2 maps to audio_<hex hash>_2.wav.
    val audioFile = File(audioDir, "audio_" + Integer.toHexString(message.content.hashCode()) + "_" + message.content.length + ".wav")
    // playPosition is set before playback starts, so the stop check above recognises this message.
    val play = {
        playPosition.longValue = message.createdAt
        playUri(player, Uri.fromFile(audioFile))
    }
    if (audioFile.exists()) {
        play()
        return
    }
    showLoading("合成中...")
    val params = ArrayMap<String, String>()
    params["language"] = "zh-cn"
    params["text"] = message.content
    val body = GsonHolder.gson.toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
    // The token comes from AppConfig, or else the stored "access_token", or else an empty string.
    val token = AppConfig.accessToken.ifEmpty { MMKV.defaultMMKV().decodeString("access_token", "") ?: "" }
    // A non-success status or a missing body throws inside map, which sends the flow to the error
    // handler. The file is written only after a successful response.
    RxUtils.applySchedulers(ServiceProvider.getInstance().service.textToAudio(token, body).map { res ->
        val bytes = res.body()?.bytes()
        if (!res.isSuccessful || bytes == null) throw IllegalStateException("HTTP " + res.code())
        audioFile.writeBytes(bytes)
    }).subscribe({
        dismissHud()
        play()
    }, {
        showError("合成失败")
    })
}

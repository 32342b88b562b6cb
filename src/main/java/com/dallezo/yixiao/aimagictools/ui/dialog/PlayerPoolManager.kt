/*
 * Keeps a fixed pool of muted ExoPlayer instances, all built up front, and binds them to one page
 * of video URLs at a time so several clips can play on loop together. prepareForPage halts every
 * player, clears the URL map, then pairs each of the first maxPlayers URLs with the player at the
 * same index, loads its media and attaches a listener that starts looping playback once the player
 * is ready. getPlayer only sees bindings from the latest prepareForPage. releaseAll ends the
 * pool's use, leaving the player list empty.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import android.content.Context
import androidx.core.net.toUri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

/**
 * maxPlayers both sizes the pool and caps how many URLs one page can bind.
 */
class PlayerPoolManager(context: Context, private val maxPlayers: Int = 9) {
    private val players = mutableListOf<ExoPlayer>()
    /**
     * Video URL to bound player for the current page only; duplicate URLs keep the later index's
     * player.
     */
    private val playerStates = mutableMapOf<String, ExoPlayer>()
    /**
     * Holds the single listener installed on each player so the next page can detach it before
     * adding a new one.
     */
    private val playerListeners = mutableMapOf<ExoPlayer, Player.Listener>()
    /**
     * The application context is kept so the pool does not retain an Activity.
     */
    private val context = context.applicationContext

    init {
        repeat(maxPlayers) {
            players.add(createPlayer())
        }
    }

    /**
     * Each pooled player buffers by duration (500 to 2000 ms) rather than by byte size, and uses
     * the very-low-quality selector, keeping many simultaneous players cheap.
     */
    private fun createPlayer(): ExoPlayer {
        return ExoPlayer.Builder(context)
            .setLoadControl(DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                    500,  // 最小缓冲时长
                    2000, // 最大缓冲时长
                    500,  // 播放前缓冲
                    500   // 重新缓冲前的最小缓冲时长
                )
                .setTargetBufferBytes(-1)
                .setPrioritizeTimeOverSizeThresholds(true)
                .build())
            .setTrackSelector(createVeryLowQualityTrackSelector(context))
            .setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            .build()
    }

    /**
     * setForceHighestSupportedBitrate picks the top track inside the 720p to 1080p, 2 to 4 Mbps
     * window.
     */
    fun createHighQualityTrackSelector(context: Context): DefaultTrackSelector {
        return DefaultTrackSelector(context).apply {
            // 1. 基础视频质量设置

            parameters = buildUponParameters()
                .setMaxVideoSize(1920, 1080)  // 最大分辨率 1080p
                .setMaxVideoBitrate(4_000_000)  // 最大比特率 4Mbps
                .setMinVideoSize(1280, 720)  // 最小分辨率 720p
                .setMinVideoBitrate(2_000_000)  // 最小比特率 2Mbps

                // 2. 音频质量设置
                .setPreferredAudioLanguage("zh")

                // 3. 显示设置
                .setViewportSizeToPhysicalDisplaySize(context, true)

                .setForceHighestSupportedBitrate(true)
                .build()
        }
    }

    /**
     * setForceLowestBitrate picks the bottom track inside the 360p to 480p, 0.5 to 0.8 Mbps
     * window.
     */
    fun createLowQualityTrackSelector(context: Context): DefaultTrackSelector {
        return DefaultTrackSelector(context).apply {
            parameters = buildUponParameters()
                // 1. 视频质量参数调整
                .setMaxVideoSize(854, 480)  // 限制最大分辨率为480p
                .setMaxVideoBitrate(800_000)  // 限制最大比特率为0.8Mbps
                .setMinVideoSize(640, 360)  // 限制最小分辨率为360p
                .setMinVideoBitrate(500_000)  // 限制最小比特率为0.5Mbps
                // 2. 优化视频播放
                .setPreferredAudioLanguage("zh")
                .setForceLowestBitrate(true)
                .build()
        }
    }

    /**
     * No forced bitrate here, so adaptive selection may move within 480p to 720p, 1 to 2 Mbps.
     */
    fun createMediumQualityTrackSelector(context: Context): DefaultTrackSelector {
        return DefaultTrackSelector(context).apply {
            parameters = buildUponParameters()
                .setMaxVideoSize(1280, 720)  // 限制最大分辨率为720p
                .setMaxVideoBitrate(2_000_000)  // 限制最大比特率为2Mbps
                .setMinVideoSize(854, 480)  // 限制最小分辨率为480p
                .setMinVideoBitrate(1_000_000)  // 限制最小比特率为1Mbps
                .setPreferredAudioLanguage("zh")
                .build()
        }
    }

    /**
     * Narrowest window, 180p to 240p and 0.15 to 0.3 Mbps, with the lowest bitrate forced and
     * adaptation barred across mime types, decoders or non-seamless switches.
     */
    fun createVeryLowQualityTrackSelector(context: Context): DefaultTrackSelector {
        return DefaultTrackSelector(context).apply {
            parameters = buildUponParameters()
                .setMaxVideoSize(426, 240)     // 最大分辨率 240p
                .setMaxVideoBitrate(300_000)    // 最大比特率 0.3Mbps
                .setMinVideoSize(320, 180)      // 最小分辨率 180p
                .setMinVideoBitrate(150_000)    // 最小比特率 0.15Mbps
                .setPreferredAudioLanguage("zh")
                .setForceLowestBitrate(true)
                // 适配策略
                .setAllowVideoNonSeamlessAdaptiveness(false)
                .setAllowVideoMixedMimeTypeAdaptiveness(false)
                .setAllowVideoMixedDecoderSupportAdaptiveness(false)
                // 其他优化
                .setTunnelingEnabled(false)
                .build()
        }
    }

    /**
     * Returns null for URLs not bound on the latest page, including any past the first maxPlayers.
     */
    fun getPlayer(videoUrl: String): ExoPlayer? {
        return playerStates[videoUrl]
    }

    /**
     * coverUrls is read by the same index as videoUrls, so it needs at least as many entries as
     * the URLs bound.
     */
    fun prepareForPage(videoUrls: List<String>, coverUrls: List<String>) {
        // 停止并重置所有播放器
        players.forEach { player ->
            player.playWhenReady = false
            player.stop()
        }
        playerStates.clear()

        // 为当前页面的视频准备播放器
        videoUrls.take(maxPlayers).forEachIndexed { index, videoUrl ->
            val player = players[index]
            // Volume zero on every bound player, so several can play at once silently.
            player.volume = 0f

            // 仅在需要时重新设置媒体源
            if (player.mediaItemCount == 0 ||
                player.getMediaItemAt(0).requestMetadata.mediaUri != videoUrl.toUri()
            ) {
                val mediaItem = MediaItem.Builder()
                    .setUri(videoUrl)
                    .setMediaMetadata(
                        MediaMetadata.Builder()
                            .setArtworkUri(coverUrls[index].toUri())
                            .build()
                    )
                    .build()
                player.setMediaItem(mediaItem)
                // prepare loads asynchronously; the listener below reacts when it reaches
                // STATE_READY.
                player.prepare()
            }
            // 添加播放状态监听
            playerListeners.remove(player)?.let { player.removeListener(it) }
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // Also fires after a rebuffer ends, starting playback again; REPEAT_MODE_ONE
                    // loops the single item.
                    if (playbackState == Player.STATE_READY) {
                        player.playWhenReady = true
                        player.repeatMode = Player.REPEAT_MODE_ONE
                        player.play()
                    }
                }
            }
            player.addListener(listener)
            playerListeners[player] = listener

            playerStates[videoUrl] = player
        }
    }

    fun releaseAll() {
        // Released players cannot be reused, and clearing the list leaves no players for later
        // pages.
        players.forEach { it.release() }
        players.clear()
        playerStates.clear()
    }
}

/*
 * Creates and manages ExoPlayer instances for Compose. rememberExoPlayer builds one player per key
 * that reads media through a single disk-backed SimpleCache kept in VideoCache.cache. It ties that
 * player to a lifecycle, pausing on ON_PAUSE and playing on ON_RESUME. The player is released when
 * it leaves composition or the key changes. prepareUri, playUri and playUrl load one media item
 * into such a player; the last two also clear the queue and start playback.
 */
package app.ui.lambda

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import java.io.File

/**
 * Remembers an ExoPlayer for the given key.
 *
 * 1. SimpleCache: media is kept on disk in the "exoplayer" cache folder (shared, created once)
 * 2. EXTENSION_RENDERER_MODE_OFF: extension renderers are not used
 * 3. CacheDataSource: all fetches go through SimpleCache
 */
@Composable
fun rememberExoPlayer(
    key: Any? = Unit,
    lifecycleOwner: LifecycleOwner? = null,
    repeatMode: Int = Player.REPEAT_MODE_ONE,
    volume: Float = 0.5f
): ExoPlayer {
    val context = LocalContext.current

    // Decoder fallback on, extension renderers off
    val renderersFactory = DefaultRenderersFactory(context)
        .setEnableDecoderFallback(true)
        .setExtensionRendererMode(EXTENSION_RENDERER_MODE_OFF)

    val player = remember(key) {
        // Shared disk cache, created once under a lock
        val cache = VideoCache.cache ?: synchronized(VideoCache) {
            VideoCache.cache ?: run {
                val dir = File(context.cacheDir, "exoplayer")
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // 2 GiB
                SimpleCache(dir, LeastRecentlyUsedCacheEvictor(2147483648L), StandaloneDatabaseProvider(context))
                    .also { VideoCache.cache = it }
            }
        }
        val cacheDir = File(context.cacheDir, "exoplayer")
        cacheDir.absolutePath
        cacheDir.exists()
        val cacheFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        ExoPlayer.Builder(context, renderersFactory)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(cacheFactory)
            )
            .build().apply {
                // The default REPEAT_MODE_ONE loops the current item. Volume is applied once at
                // creation, so later changes to this argument do not affect a remembered player.
                this.repeatMode = repeatMode
                setVolume(volume)
            }
    }

    // The effect is keyed on the player, so a new key creates a new player. It also disposes the
    // old one, removing its observer and releasing it. A released player must not be used again.
    DisposableEffect(player) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> player.pause()
                Lifecycle.Event.ON_RESUME -> player.play()
                else -> Unit
            }
        }
        // With a null lifecycleOwner there is no automatic pause or resume, but the player is
        // still released on dispose.
        lifecycleOwner?.lifecycle?.addObserver(observer)
        onDispose {
            lifecycleOwner?.lifecycle?.removeObserver(observer)
            player.release()
        }
    }

    return player
}

/**
 * This loads and prepares the item without calling play. Playback starts only if playWhenReady is
 * already set.
 */
fun ExoPlayer.prepareUri(uri: Uri) {
    val mediaItem = MediaItem.fromUri(uri)
    setMediaItem(mediaItem)
    prepare()
}

fun playUri(player: ExoPlayer, uri: Uri) {
    val mediaItem = MediaItem.fromUri(uri)
    // Any queued items are removed first, then the new item is prepared and playback starts at
    // once.
    player.clearMediaItems()
    player.setMediaItem(mediaItem)
    player.prepare()
    player.play()
}

fun ExoPlayer.playUrl(videoUrl: String) {
    // The URL string is parsed the same way a Uri is, so the steps match playUri.
    val mediaItem = MediaItem.fromUri(videoUrl)
    clearMediaItems()
    setMediaItem(mediaItem)
    prepare()
    play()
}

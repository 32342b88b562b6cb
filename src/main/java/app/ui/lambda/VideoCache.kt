package app.ui.lambda

import androidx.media3.datasource.cache.SimpleCache

/**
 * The one disk cache the players share (rememberExoPlayer opens it on first use).
 */
object VideoCache {
    var cache: SimpleCache? = null
}

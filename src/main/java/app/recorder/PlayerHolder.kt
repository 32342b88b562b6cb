package app.recorder

import androidx.media3.exoplayer.ExoPlayer

/** A screen's video player and where it stands. */
class PlayerHolder {
    var exoPlayer: ExoPlayer? = null
    var state: PlayState = PlayState.START
}

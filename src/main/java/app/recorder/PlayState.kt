/*
 * The stage a PlayerHolder's player is in; holders begin at START.
 */
package app.recorder

enum class PlayState {
    START,
    PLAY,
    PAUSE,
    RELEASE
}

/*
 * Recorder state that carries a readable failure message from Recorder2.
 */
package app.recorder

data class Error(val message: String) : RecorderState()

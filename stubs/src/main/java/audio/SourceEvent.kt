/*
 * The state of the buffer provider that CameraX's audio source observes (app.dispatch.DispatchTask kind 16):
 * the CameraX stand-in's BufferProvider.State.
 */
package audio

typealias SourceEvent = androidx.camera.video.internal.BufferProvider.State

/*
 * Stands in for CameraX's VideoOutput (androidx.camera:camera-video), which no registry here
 * serves: where a VideoCapture sends its frames (the Recorder).
 */
package androidx.camera.video

interface VideoOutput

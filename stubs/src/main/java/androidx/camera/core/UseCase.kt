/*
 * Stands in for CameraX's UseCase (androidx.camera:camera-core), which no registry here serves:
 * what a camera binding is made of (the preview, the video capture).
 */
package androidx.camera.core

abstract class UseCase

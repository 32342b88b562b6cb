/*
 * Stands in for CameraX's ViewfinderInitScope (androidx.camera:camera-viewfinder-compose), which no
 * registry here serves: the scope a viewfinder's surface session starts in. Without a camera no
 * surface session starts; the type is what the viewfinder's init lambda receives.
 */
package androidx.camera.viewfinder.compose

class ViewfinderInitScope internal constructor()

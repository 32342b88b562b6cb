/*
 * Stands in for CameraX's SessionConfig (androidx.camera:camera-core), which no registry here serves: the use
 * cases a camera session is bound with. Without a camera nothing makes one; the type is what
 * LifecycleCamera's feature check receives.
 */
package androidx.camera.core

class SessionConfig internal constructor()

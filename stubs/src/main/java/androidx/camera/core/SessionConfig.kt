/*
 * Stands in for CameraX's SessionConfig (androidx.camera:camera-core), which no registry here serves: the use
 * cases a camera session is bound with. Without a camera nothing makes one; the type is what
 * LifecycleCamera's feature check receives.
 */
package androidx.camera.core

class SessionConfig internal constructor() {
    companion object {
        // R8's static for the lambda that checks the set of features a session asks for, which
        // the app's copy (QuirkSettingsConsumer) calls; with no camera there is nothing to check
        // it against.
        @JvmStatic
        fun a(features: Set<*>) {
        }
    }
}

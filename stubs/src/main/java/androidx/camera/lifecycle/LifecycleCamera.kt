/*
 * Stands in for CameraX's LifecycleCamera (androidx.camera:camera-lifecycle): a(group, config) = R8's static name
 * for the body that checks a session config against the resolved feature group; without a camera no feature is
 * supported, so it answers false.
 */
package androidx.camera.lifecycle

import androidx.camera.core.SessionConfig
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup

class LifecycleCamera internal constructor() {
    companion object {
        @JvmStatic
        fun a(group: ResolvedFeatureGroup, config: SessionConfig): Boolean = false
    }
}

/*
 * Stands in for CameraX's ResolvedFeatureGroup (androidx.camera:camera-core): the features a session config was
 * resolved to. Without a camera it holds none.
 */
package androidx.camera.core.featuregroup.impl

class ResolvedFeatureGroup internal constructor()

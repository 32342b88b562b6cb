/*
 * R8's merged class that the camera-lifecycle lambdas capture (LifecycleCameraProvider.b, LifecycleCameraProviderImpl.c):
 * the camera provider being initialised, CameraX's LifecycleCameraProviderImpl (its stand-in here).
 */
package androidx.camera.core.impl.utils

typealias b_2 = androidx.camera.lifecycle.LifecycleCameraProviderImpl

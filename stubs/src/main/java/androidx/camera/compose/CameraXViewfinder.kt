/*
 * Stands in for the R8 statics of CameraX's CameraXViewfinderKt (androidx.camera:camera-compose),
 * which no registry here serves, that the app's copy (CameraXViewfinderFunction) calls: the effect
 * that lets go of the surface request when the viewfinder leaves, and the viewfinder's init lambda.
 * Without a camera no surface is asked for, so there is nothing to hand over or let go of.
 */
package androidx.camera.compose

import androidx.camera.viewfinder.compose.ViewfinderInitScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

fun a(scope: SurfaceRequestScope, effectScope: DisposableEffectScope): DisposableEffectResult =
    effectScope.onDispose { }

fun c(scope: SurfaceRequestScope, initScope: ViewfinderInitScope): Any = Unit

/*
 * Holds no state and picks its work from dispatchId alone, applying it to the invoke argument. Ids
 * 0 to 7 pass the argument to static helpers, and 10, 13 and 15 build view models from an
 * initializer scope. The remaining ids unwrap a ContextWrapper or step through navigation
 * destinations, graph parents, start destinations and ids, and any id above 17 returns a
 * destination's id.
 */
package androidx.camera.lifecycle

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.camera.viewfinder.compose.internal.ViewfinderEmbeddedExternalSurfaceKt
import androidx.camera.viewfinder.compose.internal.ViewfinderExternalSurfaceKt
import androidx.camera.viewfinder.compose.internal.`ViewfinderExternalSurfaceKt$ViewfinderExternalSurface$1$1$1`
import androidx.lifecycle.Z_2
import compose.media3.PlayerSurfaceKt
import androidx.navigation.NavControllerViewModel
import androidx.navigation.compose.BackStackEntryIdViewModel
import d4.ContextElement
import j2.InitializerScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import coroutines.debug.DebugProbesImpl
import m4.Callback
import o2.NavBackEntry
import o2.NavDestination
import o2.NavGraph
import o2.graphImpl
import o2.impl
import r2.AuthDialogClickListener

class IdDispatchingFunction(@JvmField val dispatchId: Int) : Callback {
    override fun invoke(argument: Any?): Any? {
        // Ids 0 to 7 and 13 use nullable casts and pass null through; the other branches cast to
        // non-null types, so a null or mistyped argument fails there.
        return when (dispatchId) {
            0 -> ProcessCameraProvider.Companion.b(argument as Void?)
            1 -> ViewfinderEmbeddedExternalSurfaceKt.a(
                argument as Context?
            )
            2 -> ViewfinderExternalSurfaceKt.d(
                argument as Context?
            )
            3 -> ViewfinderExternalSurfaceKt.c(
                argument as `ViewfinderExternalSurfaceKt$ViewfinderExternalSurface$1$1$1`?
            )
            4 -> PlayerSurfaceKt.c(argument as View?)
            5 -> CoroutineDispatcher.Key.a(argument as ContextElement?)
            6 -> ExecutorCoroutineDispatcher.Key.a(argument as ContextElement?)
            7 -> DebugProbesImpl.b(argument as DebugProbesImpl.CoroutineOwner<*>?)
            8 -> {
                val context = argument as Context
                // Unwraps one layer only; a context that is not a wrapper gives null, so repeated
                // calls walk down the wrapper chain and then stop.
                if (context is ContextWrapper) context.baseContext else null
            }
            9 -> {
                val context = argument as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            10 -> {
                // The scope is only type-checked; the view model is built without arguments.
                argument as InitializerScope
                NavControllerViewModel()
            }
            11 -> {
                val navDestination = argument as NavDestination
                navDestination.parent
            }
            12 -> {
                val navDestination = argument as NavDestination
                // A graph yields the node for its start destination id and anything else yields
                // null, so repeated calls descend to the innermost start destination.
                if (navDestination is NavGraph) {
                    val graphImpl = navDestination.graphImpl
                    graphImpl.findNode(graphImpl.startDestinationId)
                } else null
            }
            13 -> BackStackEntryIdViewModel(Z_2.b(argument as InitializerScope?))
            14 -> {
                (argument as NavBackEntry).id
            }
            15 -> AuthDialogClickListener(Z_2.b(argument as InitializerScope))
            16 -> {
                // The parent graph, only when this destination is its start destination
                val navDestination = argument as NavDestination
                val parent = navDestination.parent
                // For a parent whose start destination id is 4, a destination with id 4 yields the
                // parent and one with id 5 yields null, so repeated calls climb only through start
                // destinations.
                if (parent == null || parent.graphImpl.startDestinationId != navDestination.impl.id) null else parent
            }
            17 -> {
                val navDestination = argument as NavDestination
                val parent = navDestination.parent
                if (parent == null || parent.graphImpl.startDestinationId != navDestination.impl.id) null else parent
            }
            else -> {
                (argument as NavDestination).impl.id
            }
        }
    }
}

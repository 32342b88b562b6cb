/*
 * Routes each call to one of several behaviours chosen by dispatchId, casting the stored target
 * and the invoke argument to the types that branch expects. Ids 0 to 5 pass target and argument to
 * static helpers, id 6 checks a bundle for a missing key, and id 7 re-targets a navigation back
 * stack entry through a Navigator. Any other id treats target as a Context, creates a navigation
 * controller, and restores its back stack, saved states and deep link flag from the argument
 * bundle. The target and id are fixed at construction, so each instance does one kind of dispatch.
 */
package androidx.camera.core.impl.utils

import K0.MeasureResult
import K0.MeasuredLayout
import Z3.ArrayQueue
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraX
import androidx.camera.lifecycle.LifecycleCameraProvider
import androidx.camera.lifecycle.LifecycleCameraProviderImpl
import androidx.compose.runtime.f0_2
import compose.media3.PlayerSurfaceKt
import compose.media3.modifiers.ExtensionsKt
import i1.PermissionState
import j.BundleUtils
import j0.CloseUtils
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.C_2
import coroutines.future.FutureKt
import m4.Callback
import o2.NavBackEntry
import o2.NavBackEntryState
import o2.NavDestination
import o2.NavOptions
import o2.Navigator
import o2.addDefaultArguments
import o2.deepLinkHandled
import o2.impl
import o2.navigate
import o2.state

/**
 * target is typed Any? because its real type depends on dispatchId; pairing an id with a target of
 * another type fails with a ClassCastException on the first invoke.
 */
class StateDispatchingFunction(@JvmField val target: Any?, @JvmField val dispatchId: Int) :
    Callback {

    /**
     * Stores the navigator as target and fixes the id at 7, the back stack entry branch;
     * navOptions is not kept.
     */
    constructor(navigator: Navigator?, navOptions: NavOptions?) : this(navigator, 7)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(s: Any?): Any? {
        // Branches 0 to 5 cast with nullable casts, so a null argument reaches the helper
        // unchanged, while branches 6 and 7 cast to non-null types and fail on null.
        return when (dispatchId) {
            0 -> MappingRedirectableLiveData.d(this.target as MappingRedirectableLiveData<Any?>?, s)
            1 -> LifecycleCameraProvider.Companion.a(this.target as LifecycleCameraProviderImpl?, s as Void?)
            2 -> LifecycleCameraProviderImpl.b(this.target as CameraX?, s as Void?)
            3 -> PlayerSurfaceKt.b(this.target as f0_2<View>?, s as View?)
            4 -> FutureKt.a(this.target as CompletableFuture<Any?>?, s as Throwable?)
            5 -> ExtensionsKt.b(this.target as MeasuredLayout?, s as MeasureResult?)
            6 -> {
                val key = s as String
                val bundle = (this.target as C_2).a
                // Returns true when the bundle is absent or lacks the key, and false only when the
                // key is present; for example key "x" against a bundle holding only "y" gives
                // true.
                bundle == null || !(bundle as Bundle).containsKey(key)
            }

            7 -> {
                // Navigates to the entry's destination and maps the entry to the resulting one
                val navBackEntry = s as NavBackEntry
                var navDestination: NavDestination? = navBackEntry.destination
                var result: NavBackEntry? = null
                if (navDestination == null) {
                    navDestination = null
                }
                if (navDestination != null) {
                    val entryImpl = navBackEntry.impl
                    entryImpl.arguments()
                    val navigator = this.target as Navigator
                    // The navigator's answer decides the outcome: null drops the entry, the same
                    // destination keeps the original entry object, and a different destination
                    // gets a new back stack entry from the navigator state.
                    val navDestination2: NavDestination? = navigator.navigate(navDestination)
                    var entry: NavBackEntry? = navBackEntry
                    if (navDestination2 == null) {
                        entry = null
                    } else if (navDestination2 != navDestination) {
                        entry = navigator.state().createBackStackEntry(
                            navDestination2,
                            navDestination2.addDefaultArguments(entryImpl.arguments())
                        )
                    }
                    result = entry
                }
                result
            }

            else -> {
                // Restores a navigation controller from its saved state bundle
                val navController2 = s as Bundle?
                val backQueue = PermissionState.createNavController(this.target as Context?)
                // A null bundle skips every restore step, and the new controller is returned as
                // created.
                if (navController2 != null) {
                    // Setting the class loader before any read lets the nested bundles and
                    // parcelables in the saved state resolve against the app's classes.
                    navController2.setClassLoader(backQueue.context.classLoader)
                }
                val navigator = backQueue.impl
                var deepLinkHandled: Boolean? = null
                if (navController2 != null) {
                    navigator.navigatorStateToRestore =
                        if (navController2.containsKey("android-support-nav:controller:navigatorState")) {
                            BundleUtils.readBundle(
                                navController2,
                                "android-support-nav:controller:navigatorState"
                            )
                        } else {
                            null
                        }
                    navigator.backStackToRestore =
                        if (navController2.containsKey("android-support-nav:controller:backStack")) {
                            (BundleUtils.readBundleList(
                                navController2,
                                "android-support-nav:controller:backStack"
                            ) as List<Bundle>).toTypedArray()
                        } else {
                            null
                        }
                    val linkedHashMap = navigator.backStackStates
                    // Cleared before filling, so the map holds only the states listed in this
                    // bundle.
                    linkedHashMap.clear()

                    // Ids and names are restored only when both lists exist; either key on its own
                    // is ignored.
                    if (navController2.containsKey("android-support-nav:controller:backStackDestIds") && navController2.containsKey(
                            "android-support-nav:controller:backStackIds"
                        )
                    ) {
                        val intArray =
                            navController2.getIntArray("android-support-nav:controller:backStackDestIds")
                        if (intArray == null) {
                            // A present key with a null array is reported through keyNotFound and
                            // then aborts with a NullPointerException.
                            CloseUtils.keyNotFound("android-support-nav:controller:backStackDestIds")
                            throw NullPointerException()
                        }
                        val stringArrayList =
                            navController2.getStringArrayList("android-support-nav:controller:backStackIds")
                        if (stringArrayList == null) {
                            CloseUtils.keyNotFound("android-support-nav:controller:backStackIds")
                            throw NullPointerException()
                        }

                        var i = 0
                        // Pairs ids and names by position and maps an empty name to null; for ids
                        // [3, 5] and names ["a", ""], the map gets 3 to "a" and 5 to null.
                        for (i3 in intArray) {
                            val i2 = i + 1
                            navigator.backStackMap.put(
                                i3,
                                if (stringArrayList[i] != "") stringArrayList[i] else null
                            )
                            i = i2
                        }
                    }

                    if (navController2.containsKey("android-support-nav:controller:backStackStates")) {
                        val arrayList =
                            navController2.getStringArrayList("android-support-nav:controller:backStackStates")
                        if (arrayList == null) {
                            CloseUtils.keyNotFound("android-support-nav:controller:backStackStates")
                            throw NullPointerException()
                        }

                        // Each listed name points to its own bundle list under the backStackStates
                        // key suffixed with that name; names without such a key are skipped, and
                        // each list keeps its order in the deque.
                        for (next in arrayList) {
                            val arrayList2 =
                                "android-support-nav:controller:backStackStates:$next"
                            if (navController2.containsKey(arrayList2)) {
                                val parcelableArrayList =
                                    BundleUtils.readBundleList(
                                        navController2,
                                        "android-support-nav:controller:backStackStates:$next"
                                    )
                                val arrayDeque = ArrayQueue(parcelableArrayList.size)
                                for (entryBundle in parcelableArrayList as List<Bundle>) {
                                    arrayDeque.addLast(
                                        NavBackEntryState(
                                            entryBundle
                                        )
                                    )
                                }
                                linkedHashMap.put(next, arrayDeque)
                            }
                        }
                    }
                }
                if (navController2 != null) {
                    // The flag is read twice with opposite defaults: a stored true gives z2 true;
                    // a stored false gives false and then false again, so the negation sets false;
                    // only an absent key gives false then true and leaves the flag null.
                    val z2 =
                        navController2.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    // An absent key leaves the flag unset, which falls back to false
                    if (z2 || !navController2.getBoolean(
                            "android-support-nav:controller:deepLinkHandled",
                            true
                        )
                    ) {
                        deepLinkHandled = z2
                    }
                    backQueue.deepLinkHandled = deepLinkHandled ?: false
                }
                backQueue
            }
        }
    }
}

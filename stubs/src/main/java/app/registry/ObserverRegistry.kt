/*
 * Invented name of Compose's snapshot observer registry (androidx.compose.runtime.snapshots.SnapshotKt): lock =
 * the global snapshot lock (its getLock(), internal to Kotlin callers, called by reflection); observers = the
 * registered apply observers, a private field read and replaced by reflection.
 */
package app.registry

object ObserverRegistry {
    private val snapshotKt = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
    private val applyObservers = snapshotKt.getDeclaredField("applyObservers").apply { isAccessible = true }

    @JvmStatic
    val lock: Any = snapshotKt.getMethod("getLock").invoke(null)!!

    @JvmStatic
    var observers: List<Any?>
        get() = applyObservers.get(null) as List<Any?>
        set(value) {
            applyObservers.set(null, value)
        }
}

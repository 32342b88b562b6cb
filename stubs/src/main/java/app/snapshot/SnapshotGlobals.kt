/*
 * Invented name for compose-runtime's global snapshot state: lock = the snapshot lock (internal,
 * reached with the visibility check suppressed), globalSnapshot.modified = the global snapshot's
 * private modified set (reached by reflection), advance() = Snapshot.sendApplyNotifications().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.snapshot

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.Snapshot

object SnapshotGlobals {
    val lock: Any get() = androidx.compose.runtime.snapshots.lock

    val globalSnapshot = GlobalView()

    fun advance() = Snapshot.sendApplyNotifications()

    class GlobalView {
        val modified: ModifiedSet?
            get() {
                val kt = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
                val global = kt.getDeclaredField("globalSnapshot").apply { isAccessible = true }.get(null)
                val field = Class.forName("androidx.compose.runtime.snapshots.MutableSnapshot")
                    .getDeclaredField("modified").apply { isAccessible = true }
                val set = field.get(global) as MutableScatterSet<*>? ?: return null
                return ModifiedSet(set)
            }
    }

    class ModifiedSet(private val set: MutableScatterSet<*>) {
        fun h(): Boolean = set.isNotEmpty()
    }
}

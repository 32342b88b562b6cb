/*
 * Shrinker's name of SnapshotKt's globals (androidx.compose.runtime.snapshots): b is the snapshot lock (getLock()),
 * c the set of open snapshots, a private field with no public member, reached by reflection on SnapshotKt.
 */
package m0

import androidx.compose.runtime.snapshots.SnapshotIdSet

internal object m_2 {
    private val openSnapshots = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
        .getDeclaredField("openSnapshots").apply { isAccessible = true }

    val b: Any get() = androidx.compose.runtime.snapshots.lock

    var c: SnapshotIdSet
        get() = openSnapshots.get(null) as SnapshotIdSet
        set(value) = openSnapshots.set(null, value)
}

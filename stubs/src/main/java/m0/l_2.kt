/* Shrinker's name of SnapshotIdSet (androidx.compose.runtime.snapshots), the set of invalid snapshot ids; e(id) is its set(id). */
package m0

import androidx.compose.runtime.snapshots.SnapshotIdSet

internal typealias l_2 = SnapshotIdSet

internal fun SnapshotIdSet.e(id: Long): SnapshotIdSet = set(id)

/* Shrinker's name of Snapshot (androidx.compose.runtime.snapshots); g() is its snapshotId. */
package m0

import androidx.compose.runtime.snapshots.Snapshot

typealias h_2 = Snapshot

fun Snapshot.g(): Long = snapshotId

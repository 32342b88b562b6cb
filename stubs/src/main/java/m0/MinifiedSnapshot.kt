/* Shrinker's name of SnapshotStateList (androidx.compose.runtime.snapshots). */
package m0

import androidx.compose.runtime.snapshots.SnapshotStateList

typealias p_2<T> = SnapshotStateList<T>

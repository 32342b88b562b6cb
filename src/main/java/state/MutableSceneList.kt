package state

import androidx.compose.runtime.snapshots.SnapshotStateList

/** The observable lists the view models fill for the screens. */
typealias MutableSceneList = SnapshotStateList<Any?>

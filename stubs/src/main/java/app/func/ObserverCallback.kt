/*
 * Invented name of a Compose snapshot apply observer (Snapshot.registerApplyObserver's argument): called with the
 * changed state objects and the snapshot that applied them.
 */
package app.func

import androidx.compose.runtime.snapshots.Snapshot

typealias ObserverCallback = (Set<Any>, Snapshot) -> Unit

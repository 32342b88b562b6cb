/*
 * Invented name for compose-runtime's SnapshotStateObserver: lock, sendingNotifications, the
 * observed scope maps (content/size as in MutableVector) and drainChanges (moves pending snapshot
 * changes into the maps' invalidated sets; true when some scope was invalidated).
 */
package app.snapshot

class StateObserver {
    val lock = Any()
    var sendingNotifications = false
    val observedMaps = ScopeMaps()
    val pendingChanges = ArrayList<Set<Any>>()

    class ScopeMaps {
        var content: Array<Any?> = arrayOfNulls(16)
        var size = 0
    }

    companion object {
        fun drainChanges(observer: StateObserver): Boolean {
            var invalidated = false
            synchronized(observer.lock) {
                while (observer.pendingChanges.isNotEmpty()) {
                    val changes = observer.pendingChanges.removeAt(0)
                    for (i in 0 until observer.observedMaps.size) {
                        val map = observer.observedMaps.content[i] as ObservedScopeMap
                        for (scope in changes) {
                            map.invalidated.set.add(scope)
                            invalidated = true
                        }
                    }
                }
            }
            return invalidated
        }
    }
}

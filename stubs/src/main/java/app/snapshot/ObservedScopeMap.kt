/*
 * Invented name for compose-runtime's SnapshotStateObserver.ObservedScopeMap (private): the scopes
 * invalidated since the last pass (a MutableScatterSet: a = its metadata words, b = its elements,
 * b() = clear) and onChanged, run for each of them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.snapshot

import androidx.collection.MutableScatterSet

class ObservedScopeMap(val onChanged: (Any?) -> Unit) {
    val invalidated = ScopeSet()

    class ScopeSet {
        val set = MutableScatterSet<Any?>()
        val a: LongArray get() = set.metadata
        val b: Array<Any?> get() = set.elements

        fun b() = set.clear()
    }
}

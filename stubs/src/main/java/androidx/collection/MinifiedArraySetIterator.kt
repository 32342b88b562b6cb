/*
 * Stand-in for the shrinker's name of ArraySet's iterator (used by the app's StartupTask).
 */
package androidx.collection

class b_2(set: Collection<*>) : Iterator<Any?> by set.iterator()

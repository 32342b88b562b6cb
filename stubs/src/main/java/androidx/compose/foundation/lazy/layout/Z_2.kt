/*
 * Shrinker's name of compose-foundation's LazySaveableStateHolder (a private class), named by the
 * interface it implements, SaveableStateHolder.
 */
package androidx.compose.foundation.lazy.layout

typealias Z_2 = androidx.compose.runtime.saveable.SaveableStateHolder

/* Z_2(parentRegistry, restoredValues, wrappedHolder) = LazySaveableStateHolder's constructor (library-internal). */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "FunctionName")
fun Z_2(
    parentRegistry: androidx.compose.runtime.saveable.SaveableStateRegistry?,
    restoredValues: Map<*, *>?,
    wrappedHolder: androidx.compose.runtime.saveable.SaveableStateHolder
): androidx.compose.runtime.saveable.SaveableStateHolder =
    LazySaveableStateHolder(parentRegistry, restoredValues as Map<String, List<Any?>>?, wrappedHolder)

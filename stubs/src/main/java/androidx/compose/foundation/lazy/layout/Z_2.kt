/*
 * Shrinker's name of compose-foundation's LazySaveableStateHolder (a private class), named by the
 * interface it implements, SaveableStateHolder.
 */
package androidx.compose.foundation.lazy.layout

typealias Z_2 = androidx.compose.runtime.saveable.SaveableStateHolder

/* Shrinker's name of Compose runtime's internal SlotReader (D0_2); Kotlin cannot name the internal class, so it is seen as Any. */
package androidx.compose.runtime

typealias D0_2 = Any

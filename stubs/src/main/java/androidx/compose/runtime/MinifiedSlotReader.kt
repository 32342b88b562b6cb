@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
/* Shrinker's name of Compose runtime's internal SlotReader (D0_2), named through the build's friend path. */
package androidx.compose.runtime

typealias D0_2 = SlotReader

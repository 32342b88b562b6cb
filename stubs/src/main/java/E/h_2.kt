@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE")
/* Shrinker's name for foundation's DragEvent (androidx.compose.foundation.gestures). */
package E

typealias h_2 = androidx.compose.foundation.gestures.DragEvent

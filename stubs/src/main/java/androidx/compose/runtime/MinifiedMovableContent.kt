@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE")
/* Shrinker's name of Compose runtime's MovableContentStateReference (b0_2). */
package androidx.compose.runtime

typealias b0_2 = MovableContentStateReference

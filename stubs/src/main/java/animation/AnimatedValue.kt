/* animation.AnimatedValue stands for compose-animation-core's Animatable; currentValue = value. */
package animation

import androidx.compose.animation.core.Animatable

typealias AnimatedValue = Animatable<*, *>

fun Animatable<*, *>.currentValue(): Any? = value

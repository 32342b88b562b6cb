/* Shrinker's name c1.q_2: OffsetMapping (androidx.compose.ui.text.input), original to transformed text offsets. */
package c1

typealias q_2 = androidx.compose.ui.text.input.OffsetMapping

/* Shrinker's name of a compose-foundation shape type, most likely CornerBasedShape (RoundedCornerShape's base). */
package C

typealias C_2 = androidx.compose.foundation.shape.CornerBasedShape

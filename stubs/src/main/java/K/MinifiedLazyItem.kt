/*
 * Shrinker's name for LazyItemScope (androidx.compose.foundation.lazy): the receiver of an
 * item's content lambda.
 */
package K

import androidx.compose.foundation.lazy.LazyItemScope

typealias b_2 = LazyItemScope

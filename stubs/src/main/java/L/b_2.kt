/*
 * Shrinker's name for foundation's GridItemSpan (androidx.compose.foundation.lazy.grid): a = its packed value,
 * of which the span is the low 32 bits (the packed value itself is private: handed on as currentLineSpan).
 */
package L

import androidx.compose.foundation.lazy.grid.GridItemSpan

typealias b_2 = GridItemSpan

val GridItemSpan.a: Long get() = currentLineSpan.toLong()

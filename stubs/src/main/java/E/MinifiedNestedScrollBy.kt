@file:Suppress("EXPOSED_RECEIVER_TYPE")
/*
 * Shrinker's name a on foundation's NestedScrollScope (E.b1_2): a(source, offset) =
 * scrollBy(offset, source), packed (source 1 = UserInput, 2 = SideEffect).
 */
package E

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

fun NestedScrollScope.a(source: Int, offset: Long): Long =
    scrollBy(Offset(offset), if (source == 1) NestedScrollSource.UserInput else NestedScrollSource.SideEffect).packedValue

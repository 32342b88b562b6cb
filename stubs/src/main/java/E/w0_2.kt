/*
 * Shrinker's name of foundation's internal ScrollingLogic (androidx.compose.foundation.gestures):
 * logic.a(scope, delta) = one fling step of delta through the nested-scroll scope (the offset on the
 * logic's axis, as a fling's side effect), giving back what was consumed on that axis.
 */
package E

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

internal typealias w0_2 = ScrollingLogic

internal fun ScrollingLogic.a(scope: NestedScrollScope, delta: Float): Float =
    scope.scrollBy(delta.toOffset(), NestedScrollSource.SideEffect).toFloat()

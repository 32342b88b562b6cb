/*
 * accessibility.ScrollSnapshot stands for compose-ui's ScrollObservationScope (internal): nodeId =
 * semanticsNodeId, startRange/endRange = horizontal/verticalScrollAxisRange, startValue/endValue = oldX/oldYValue.
 */
package accessibility

import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.semantics.ScrollAxisRange

internal typealias ScrollSnapshot = ScrollObservationScope

internal val ScrollObservationScope.nodeId: Int get() = semanticsNodeId

internal val ScrollObservationScope.startRange: ScrollAxisRange? get() = horizontalScrollAxisRange

internal val ScrollObservationScope.endRange: ScrollAxisRange? get() = verticalScrollAxisRange

internal var ScrollObservationScope.startValue: Float?
    get() = oldXValue
    set(value) {
        oldXValue = value
    }

internal var ScrollObservationScope.endValue: Float?
    get() = oldYValue
    set(value) {
        oldYValue = value
    }

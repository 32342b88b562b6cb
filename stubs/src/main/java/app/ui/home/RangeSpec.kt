/* app.ui.home.RangeSpec stands for compose-ui's ScrollAxisRange; valueProvider = its value lambda. */
package app.ui.home

import androidx.compose.ui.semantics.ScrollAxisRange

typealias RangeSpec = ScrollAxisRange

val ScrollAxisRange.valueProvider: () -> Float get() = value

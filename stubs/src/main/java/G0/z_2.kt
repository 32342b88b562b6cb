@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
/*
 * Shrinker's name for compose-ui's PointerInteropFilter (androidx.compose.ui.input.pointer, the
 * pointerInteropFilter modifier): a = its onTouchEvent.
 */
package G0

import android.view.MotionEvent
import androidx.compose.ui.input.pointer.PointerInteropFilter

typealias z_2 = PointerInteropFilter

val PointerInteropFilter.a: (MotionEvent) -> Boolean get() = onTouchEvent

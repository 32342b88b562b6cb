/*
 * pointer.InteropFilter stands for compose-ui's PointerInteropFilter, which is internal to
 * compose-ui: a plain stand-in with its onTouchEvent and its disallow-intercept flag.
 */
package pointer

import android.view.MotionEvent

class InteropFilter(var onTouchEvent: (MotionEvent) -> Boolean) {
    var interceptDisallowed = false
}

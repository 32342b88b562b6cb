/* Shrinker's name for compose-ui's AndroidUiFrameClock (androidx.compose.ui.platform): b = its choreographer. */
package N0

import androidx.compose.ui.platform.AndroidUiFrameClock

typealias j0_2 = AndroidUiFrameClock

val AndroidUiFrameClock.b: android.view.Choreographer get() = choreographer

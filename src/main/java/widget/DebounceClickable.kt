package widget

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * clickable that ignores a tap coming within interval milliseconds of the last one it took.
 */
fun Modifier.debounceClickable(interval: Long = 500L, onClick: () -> Unit): Modifier = composed {
    val last = remember { mutableLongStateOf(-1L) }
    clickable {
        val now = SystemClock.uptimeMillis()
        if (last.longValue < 0 || now - last.longValue >= interval) {
            last.longValue = now
            onClick()
        }
    }
}

package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.ui.lambda.TickerCoroutine
import app.util.CommonUtils

/**
 * The seconds recorded so far: counts once a second while it is composed (TickerCoroutine) and
 * reports each new count to onTick.
 */
@Composable
fun RecordingTimer(onTick: (Long) -> Unit) {
    val counter = remember { mutableLongStateOf(0L) }
    LaunchedEffect(Unit) {
        TickerCoroutine({ onTick(it as Long) }, counter)
    }
    Text(text = CommonUtils.second2Minute(counter.longValue), fontSize = 12.sp, color = Color.White)
}

package app.ui.lambda

import androidx.compose.runtime.MutableLongState

import kotlinx.coroutines.delay

// Ticker coroutine: once per second increments [counter] and passes the new value to [block]
suspend fun TickerCoroutine(block: (Any?) -> Any?, counter: MutableLongState) {
    while (true) {
        // The delay comes first, so the first value arrives after one full second. Only
        // cancellation ends the loop.
        delay(1000)
        counter.longValue = counter.longValue + 1
        block.invoke(counter.longValue)
    }
}

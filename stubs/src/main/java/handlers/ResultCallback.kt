/*
 * An invented name for a library's result listener that the app's catch-all app.dispatch.DispatchTask (kind 2)
 * posts a result event to; its library cannot be told from that one use, so it is the interface as it is called.
 */
package handlers

import events.ResultEvent

interface ResultCallback {
    fun onResult(event: ResultEvent)
}

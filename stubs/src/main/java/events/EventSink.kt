/*
 * events.EventSink: an ad SDK's (conversion reporting) event-send listener, which cannot be had here; a plain
 * stand-in holding only the members ads.AdCallbacks implements.
 */
package events

interface EventSink {
    fun onEventSendFailure(eventName: String, code: Int, requestId: String, error: Throwable?)

    fun onEventSendSuccess(eventName: String, requestId: String)
}

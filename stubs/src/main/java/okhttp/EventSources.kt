/*
 * R8's static name for a private lambda of okhttp-sse's okhttp3.sse.EventSources: a(client, request, listener) =
 * the body of createFactory(client), which opens the event source of the request on the client.
 */
package okhttp

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

object EventSources {
    @JvmStatic
    fun a(client: OkHttpClient, request: Request, listener: EventSourceListener): EventSource =
        okhttp3.sse.EventSources.createFactory(client).newEventSource(request, listener)
}

/*
 * events.EventBundle: compose-ui's PointerInputEvent (internal): the pointers of one motion event
 * (entries, each a pointer.PointerSample).
 */
package events

class EventBundle(val uptime: Long, val entries: List<Any?>)

/* logcontext.ContextMapAdapter: a logger's per-thread context map (SLF4J's MDCAdapter) as called. */
package logcontext

interface ContextMapAdapter {
    fun setContextMap(extras: Map<*, *>?)

    fun getCopyOfContextMap(): Map<*, *>?

    fun clear()
}

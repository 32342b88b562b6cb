/* logstate.ContextMapLocal: the thread-local that holds the context map (BasicMDCAdapter's). */
package logstate

class ContextMapLocal : InheritableThreadLocal<Any?>()

/*
 * Stands for kotlinx-coroutines' DebugProbesImpl (kotlinx.coroutines.debug.internal), an internal object Kotlin
 * cannot reach: a plain stand-in. CoroutineOwner is the probe's wrapper of a coroutine's completion (its delegate
 * and the sequence number the probe gives it); b(owner) = R8's name for the body of dumpCoroutinesInfoImpl's
 * sortedBy step, the owner's sequence number.
 */
package coroutines.debug

import kotlin.coroutines.Continuation

object DebugProbesImpl {
    class CoroutineOwner<T>(@JvmField val delegate: Continuation<T>, @JvmField val sequenceNumber: Long)

    @JvmStatic
    fun b(owner: CoroutineOwner<*>?): Any? = owner!!.sequenceNumber
}

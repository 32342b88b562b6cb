/*
 * threads.ThreadStarter: kotlin.concurrent.thread in its compiled default form
 * (thread$default(isDaemon, name, block, mask)); mask 31 takes the defaults: a started,
 * non-daemon thread.
 */
package threads

import kotlin.concurrent.thread

object ThreadStarter {
    @JvmStatic
    fun start(isDaemon: Boolean, name: String?, block: () -> Unit, mask: Int): Thread =
        thread(isDaemon = isDaemon, name = name, block = block)
}

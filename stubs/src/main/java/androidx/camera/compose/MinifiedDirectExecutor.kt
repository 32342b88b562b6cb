/*
 * Stand-in for a shrinker-merged class in this package that the app's StartupTask uses as an
 * Executor: it runs each task on the calling thread.
 */
package androidx.camera.compose

import java.util.concurrent.Executor

class d_2 : Executor {
    override fun execute(command: Runnable) = command.run()
}

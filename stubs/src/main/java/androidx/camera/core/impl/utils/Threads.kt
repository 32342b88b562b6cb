/*
 * Stands in for CameraX's Threads (androidx.camera:camera-core): a(task, latch) = R8's static name for the body
 * runOnMainSync posts (runs the task, then releases the waiting thread).
 */
package androidx.camera.core.impl.utils

import java.util.concurrent.CountDownLatch

object Threads {
    @JvmStatic
    fun a(task: Runnable, latch: CountDownLatch) {
        task.run()
        latch.countDown()
    }
}

/* snapshots.MainThreadInfo stands for compose-runtime's main thread id (internal): the main looper's thread. */
package snapshots

import android.os.Looper

object MainThreadInfo {
    val threadId: Long
        get() = Looper.getMainLooper().thread.id
}

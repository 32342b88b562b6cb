/* snapshots.ThreadIds stands for compose-runtime's currentThreadId and emptyThreadMap (internal). */
package snapshots

object ThreadIds {
    @JvmField
    val emptyMap = ThreadValueMap(LongArray(0), arrayOfNulls(0))

    fun currentThreadId(): Long = Thread.currentThread().id
}

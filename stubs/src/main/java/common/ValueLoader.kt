/* common.ValueLoader stands for the suspend loader block AsyncTypefaceCache.runCached takes. */
package common

fun interface ValueLoader {
    suspend fun invoke(): Any?
}

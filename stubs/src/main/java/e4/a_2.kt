/*
 * Shrinker's name for kotlin.coroutines.intrinsics.CoroutineSingletons (internal to the stdlib):
 * a_2.COROUTINE_SUSPENDED is the COROUTINE_SUSPENDED marker. Java callers write the type on their
 * line as Object.
 */
package e4

object a_2 {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/*
 * androidx.compose.runtime.c_2 stands for compose-runtime's Applier under the shrinker's member
 * names: d = insertTopDown, e = down, f = onEndChanges, g = move, i = remove, j = up,
 * l = insertBottomUp, m = current.
 */
package androidx.compose.runtime

interface c_2<N> {
    fun d(index: Int, instance: N)

    fun e(node: N)

    fun f()

    fun g(from: Int, to: Int, count: Int)

    fun i(index: Int, count: Int)

    fun j()

    fun l(index: Int, instance: N)

    fun m(): N
}

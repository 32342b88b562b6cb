/*
 * Shrinker's names for kotlin.collections' CollectionsKt: o_2.L0(list) = first, o_2.T0(list) = last;
 * p_2.r0(items) = listOf, p_2.s0(items) = mutableListOf, p_2.q0(list) = lastIndex;
 * q_2.w0(iterable, default) = collectionSizeOrDefault (the size of a Collection, else the default);
 * x_2.a = the empty map (EmptyMap, what emptyMap() returns).
 */
package Z3

object o_2 {
    @JvmStatic fun <T> L0(list: List<T>): T = list.first()
    @JvmStatic fun <T> T0(list: List<T>): T = list.last()
}

object p_2 {
    @JvmStatic fun <T> r0(vararg items: T): List<T> = listOf(*items)
    @JvmStatic fun <T> s0(vararg items: T): MutableList<T> = mutableListOf(*items)
    @JvmStatic fun q0(list: List<*>): Int = list.lastIndex

    /** r0 handed an array (Java's varargs call): the list of its elements. */
    @JvmStatic @JvmName("r0Array") fun <T> r0(items: Array<out T>): List<T> = listOf(*items)
}

object q_2 {
    @JvmStatic fun w0(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}

object x_2 {
    @JvmField val a: Map<Any?, Any?> = emptyMap()
}

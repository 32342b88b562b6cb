/*
 * Shrinker's name of compose-ui's LayoutNodeSubcompositionsState.NodeState (a private class, named
 * here by Any): f = its active state, read by reflection.
 */
package K0

typealias z_2 = Any

val Any.f: Any?
    get() = javaClass.getDeclaredField("activeState").let {
        it.isAccessible = true
        it.get(this)
    }

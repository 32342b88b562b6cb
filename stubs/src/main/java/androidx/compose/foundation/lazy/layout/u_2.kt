/*
 * Stand-in for compose-foundation's LazyLayoutItemContentFactory.CachedItemContent (a private inner
 * class): the cached content of one lazy item, a = its key, c = its last known index, b = its
 * content type, content = the composable built for it (dropped when the item is disposed).
 */
package androidx.compose.foundation.lazy.layout

class u_2(@JvmField var c: Int, @JvmField val a: Any, @JvmField val b: Any?) {
    @JvmField
    var content: Any? = null
}

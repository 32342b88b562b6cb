/* geometry.Sizes: compose-ui-geometry's Size equality on packed values (Size.equals-impl0). */
package geometry

object Sizes {
    fun same(a: Long, b: Long): Boolean = a == b
}

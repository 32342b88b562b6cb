/* Shrinker's name for TextRange's value-class statics (androidx.compose.ui.text): a(x, y) = equals-impl0 on two packed ranges. */
package X0

object K_2 {
    @JvmStatic fun a(x: Long, y: Long): Boolean = x == y
}

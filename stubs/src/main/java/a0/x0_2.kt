/*
 * Shrinker's name of material3's NavigationBar sizes, in dp: a = NavigationBarHeight (80),
 * b = the horizontal padding between its items (8).
 */
package a0

object x0_2 {
    @JvmField val a: Float = 80f
    @JvmField val b: Float = 8f
}

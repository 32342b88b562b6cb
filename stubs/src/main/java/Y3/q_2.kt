/* Shrinker's name for kotlin.Unit: a = Unit (the instance). */
package Y3

object q_2 {
    @JvmField val a: Unit = Unit
}

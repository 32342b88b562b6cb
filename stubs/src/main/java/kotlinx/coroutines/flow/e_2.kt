package kotlinx.coroutines.flow

/**
 * Stands for an R8-merged kotlin-stdlib helper under this minified name (not the flow API):
 * f(prefix, s) is the string concatenation prefix + s.
 */
object e_2 {
    @JvmStatic
    fun f(prefix: String, s: Any?): String = prefix + s
}

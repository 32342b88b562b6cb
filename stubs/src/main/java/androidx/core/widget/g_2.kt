/*
 * androidx.core.widget.g_2: a core widget interface under its minified name, which the map does not tie to a public
 * type; it holds only the two members ads.AdCallbacks implements (b, c).
 */
package androidx.core.widget

interface g_2 {
    fun b(first: Int, second: Int, third: Int, flag: Boolean)

    fun c(first: Int, second: Int, third: Int, fourth: Int)
}

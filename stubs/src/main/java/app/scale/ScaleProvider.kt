/* Invented name for a compose value table read by key (valueFor(key)), e.g. a density-scaled lookup. */
package app.scale

fun interface ScaleProvider {
    fun valueFor(key: Int): Any?
}

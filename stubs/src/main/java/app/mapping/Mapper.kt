/*
 * Invented name of androidx.arch.core's Function, as CameraX's future transforms take it: map(input) = apply(input).
 */
package app.mapping

fun interface Mapper {
    fun map(input: Any?): Any?
}

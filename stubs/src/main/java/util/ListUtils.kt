/*
 * Invented name of kotlin-stdlib's listOf(vararg) in compiled form: asList(array) = listOf(*array).
 */
package util

object ListUtils {
    fun <T> asList(array: Array<T>): List<T> = listOf(*array)
}

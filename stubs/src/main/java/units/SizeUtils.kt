/* units.SizeUtils stands for compose-ui-unit's IntSize equality on packed values (IntSize.equals-impl0). */
package units

object SizeUtils {
    fun equal(first: Long, second: Long): Boolean = first == second
}

/* graphics.ColorValue: compose-ui-graphics' Color statics on its packed value (equal = Color.equals-impl0, UNSPECIFIED = Color.Unspecified). */
package graphics

import androidx.compose.ui.graphics.Color

object ColorValue {
    @JvmField
    val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

    fun equal(a: Long, b: Long): Boolean = a == b
}

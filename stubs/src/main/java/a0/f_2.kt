/* Shrinker's name of material3's ButtonDefaults sizes, in dp: a = MinWidth, b = MinHeight. */
package a0

import androidx.compose.material3.ButtonDefaults

object f_2 {
    @JvmField val a: Float = ButtonDefaults.MinWidth.value
    @JvmField val b: Float = ButtonDefaults.MinHeight.value
}

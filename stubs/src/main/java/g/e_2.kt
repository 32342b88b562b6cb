/* Shrinker's name for activity's ActivityResultContracts.PickVisualMedia.ImageOnly (a = INSTANCE). */
package g

import androidx.activity.result.contract.ActivityResultContracts

object e_2 {
    @JvmField
    val a = ActivityResultContracts.PickVisualMedia.ImageOnly
}

/* Shrinker's name for activity's PickVisualMediaRequestKt: b(mediaType, maxItems, mask) is
 * PickVisualMediaRequest$default (the mask's bits 2 and 3 leave isOrderedSelection and defaultTab
 * at their defaults). */
package V

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

object h_2 {
    @JvmStatic
    fun b(mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType, maxItems: Int, mask: Int): PickVisualMediaRequest =
        PickVisualMediaRequest(mediaType, maxItems)
}

/*
 * sheet.SheetCompletion stands for material3 ModalBottomSheet's hide-job completion handler:
 * once the sheet is no longer visible, onDismissRequest runs.
 */
package sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class SheetCompletion(
    private val sheet: SheetState,
    private val onDismiss: () -> Any?,
    private val kind: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (!sheet.isVisible) {
            onDismiss()
        }
    }
}

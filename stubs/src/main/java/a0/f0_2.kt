/* Shrinker's name for material3 ModalBottomSheet's collapse action coroutine: f0_2(sheetState, continuation) = { sheetState.partialExpand() }. */
package a0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun f0_2(sheetState: SheetState, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { sheetState.partialExpand() }

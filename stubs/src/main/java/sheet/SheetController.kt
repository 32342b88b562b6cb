/*
 * sheet.SheetController stands for material3's SheetState; dragState.confirmChange is its
 * anchoredDraggableState's confirmValueChange, which material3 keeps internal, so it is reached
 * by reflection on the real SheetState/AnchoredDraggableState.
 */
package sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue

typealias SheetController = SheetState

class SheetDragState(private val draggable: Any) {
    @Suppress("UNCHECKED_CAST")
    val confirmChange: (SheetValue) -> Boolean
        get() = draggable.javaClass.getDeclaredField("confirmValueChange")
            .apply { isAccessible = true }.get(draggable) as (SheetValue) -> Boolean
}

@OptIn(ExperimentalMaterial3Api::class)
val SheetState.dragState: SheetDragState
    get() = SheetDragState(
        SheetState::class.java.getDeclaredField("anchoredDraggableState").apply { isAccessible = true }.get(this)!!
    )

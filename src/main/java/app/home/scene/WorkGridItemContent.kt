/*
 * Composes the grid cell at one index. It looks up the WorkDetail, checks its selection and calls
 * WorkCard with tap and long-press handlers built for that work.
 */
package app.home.scene

import android.content.Context
import androidx.compose.runtime.*
import app.ai.handlers.SwitchAction
import functions.Callback
import state.MutableSceneList
import androidx.compose.foundation.lazy.grid.LazyGridItemScope as GridItemScope
import com.ql.recovery.bean.WorkDetail

class WorkGridItemContent(
    val visibleWorks: List<*>,
    val selectionMode: Boolean,
    val selectedSet: MutableSceneList,
    val modifierFlags: Int,
    val onSelectionChanged: Callback,
    val context: Context
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        o as GridItemScope
        val index = (o1 as Number).toInt()
        val composer = o2 as l_2
        val changedFlags = (o3 as Number).toInt()
        val composerImpl = composer as p_2
        // Same flag handling as the tab cells: bits 0x70, when clear, become 32 or 16 from
        // e(index).
        val flagsWithChanged: Int = if ((changedFlags and 0x70) == 0) {
            changedFlags or (if (composerImpl.e(index)) 32 else 16)
        } else {
            changedFlags
        }

        if ((flagsWithChanged and 0x2d1) == 144) {
            if (composerImpl.x()) {
                composerImpl.N()
                return Unit
            }
        }

        val currentWorkItem = visibleWorks[index] as WorkDetail
        val currentTitle = currentWorkItem.taskName
        // This reads the same selectedSet that WorkCardClick edits on tap.
        val isSelected = selectedSet.contains(currentWorkItem)

        // Only bits 0x70 of modifierFlags survive, moved to 0x380, and 64 is always added: 16
        // gives 192.
        WorkCard(
            currentTitle,
            currentWorkItem,
            selectionMode,
            isSelected,
            WorkCardClick(
                selectionMode = selectionMode,
                selectedSet = selectedSet,
                workDetail = currentWorkItem,
                onSelectionChanged = app.callback.Callback(onSelectionChanged),
                context = context
            ),
            SwitchAction(selectedSet, currentWorkItem, onSelectionChanged, 22),
            composer,
            (modifierFlags shl 3 and 0x380) or 64
        )
        return Unit
    }
}

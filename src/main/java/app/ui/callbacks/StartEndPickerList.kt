/*
 * Builds the start/end screen's lazy list with a single item. Each time the list content runs, it
 * creates a StartEndPickerItem from the same arguments and adds one item that calls it. The item
 * shares the caller's states and callbacks by reference, so edits made inside it reach them
 * directly.
 */
package app.ui.callbacks

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoStartEndActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel

class StartEndPickerList(
    private val activity: AIVideoStartEndActivity,
    private val selectedUris: SnapshotStateList<Uri>,
    private val onImageChange: (List<Uri>) -> Unit,
    private val promptState: MutableState<String>,
    private val onStyleSelected: (String) -> Unit,
    private val selectedIndex: Int,
    private val durationState: MutableIntState,
    private val flagState: MutableState<Boolean>,
    private val onSubmit: (Any?, Any?) -> Unit,
    private val viewModelState: Lazy<AIViewModel>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val content = StartEndPickerItem(
            activity,
            selectedUris,
            onImageChange,
            promptState,
            onStyleSelected,
            selectedIndex,
            durationState,
            flagState,
            onSubmit,
            viewModelState
        )
        // Here this is the new item's LazyItemScope; no key is given, so the item is identified by
        // its position.
        scope.item { content(this) }
    }
}

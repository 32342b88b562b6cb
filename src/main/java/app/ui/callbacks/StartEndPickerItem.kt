/*
 * Draws the start/end frame screen as one lazy-list item: a hot-cases section, two image pickers
 * side by side, a prompt section and video settings. selectedUris holds the chosen frames, with
 * index 0 for the first frame and index 1 for the last. Each picker writes into that list and then
 * passes the same live list, not a copy, to onImageChange. Callbacks are wrapped in remember keyed
 * on the state they touch, so recompositions reuse the same lambda instances until a key changes.
 */
package app.ui.callbacks

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoStartEndActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel

class StartEndPickerItem(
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
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Clears both frames and the prompt.
        val onReset = remember(selectedUris, onImageChange, promptState, onStyleSelected) {
            { _: Any? ->
                selectedUris.clear()
                onImageChange(selectedUris)
                promptState.value = ""
                onStyleSelected("")
            }
        }
        activity.HotCasesSection(onReset)
        Row(modifier = Modifier.padding(vertical = 20.dp)) {
            // Both boxes take weight 1 inside the row, so they split the width left over after the
            // 10 dp spacer equally.
            Box(Modifier.height(136.dp).weight(1f)) {
                // Reading size during composition makes this box recompose when the list changes;
                // with nothing picked, the picker shows Uri.EMPTY.
                val firstUri = if (selectedUris.size > 0) selectedUris[0] else Uri.EMPTY
                val onFirstPicked = remember(selectedUris, onImageChange) {
                    { uri: Uri ->
                        if (selectedUris.size > 0) selectedUris[0] = uri else selectedUris.add(uri)
                        onImageChange(selectedUris)
                    }
                }
                activity.ImagePicker(
                    firstUri,
                    "上传首帧图片",
                    onFirstPicked
                )
            }
            Spacer(Modifier.width(10.dp))
            Box(Modifier.height(136.dp).weight(1f)) {
                // The last-frame picker shows Uri.EMPTY until the list has two entries.
                val lastUri = if (selectedUris.size > 1) selectedUris[1] else Uri.EMPTY
                val onLastPicked = remember(selectedUris, onImageChange) {
                    { uri: Uri ->
                        if (selectedUris.size > 1) {
                            selectedUris[1] = uri
                        } else {
                            // Uri.EMPTY fills slot 0 first so the new URI lands at index 1.
                            // Picking only the last frame gives [EMPTY, uri], and a later
                            // first-frame pick replaces that placeholder through the size > 0
                            // branch.
                            if (selectedUris.isEmpty()) selectedUris.add(Uri.EMPTY)
                            selectedUris.add(uri)
                        }
                        onImageChange(selectedUris)
                    }
                }
                activity.ImagePicker(
                    lastUri,
                    "上传尾帧图片", onLastPicked
                )
            }
        }
        // Reading value creates the lazy view model on first composition if it does not exist yet.
        val viewModel = viewModelState.value
        val prompt = promptState.value
        val onStyleChange = remember(onStyleSelected) {
            { value: String -> onStyleSelected(value) }
        }
        activity.PromptSection(
            viewModel,
            prompt,
            onStyleChange
        )
        Spacer(Modifier.height(20.dp))
        val onCaseSelected = remember(durationState, flagState, onSubmit) {
            { first: Any?, second: Any? ->
                durationState.intValue = 0
                flagState.value = false
                onSubmit(first, second)
            }
        }
        activity.VideoSettingsSection(onCaseSelected)
        Spacer(Modifier.height(120.dp))
    }
}

/*
 * Fills the view model's scene list, either from a JSON list in the launching intent or by loading
 * the photo-dance scenes. With a JSON list, it also selects the scene at the passed position and
 * scrolls the list to that item. The call suspends, so it must run from a coroutine.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import app.model.AIMode
import androidx.compose.foundation.lazy.LazyListState as PagerScroller
import app.util.GsonHolder
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.SceneData
import kotlinx.coroutines.delay

class AIDancingSceneLoader(private val activity: AIDancingActivity, private val sceneList: MutableList<SceneData>, private val onSceneSelected: (Any?, Any?) -> Unit, private val sceneSelector: PagerScroller, private val viewModelLazy: Lazy<AIViewModel>, private val selectedTemplate: MutableState<String>) {

    // Uses the scene list passed in the intent, otherwise loads the photo dance scenes
    suspend operator fun invoke() {
        val intent = activity.intent
        val sceneJsonString = intent.getStringExtra("scene_list")
        val scenePosition = intent.getIntExtra("scene_position", 0)
        if (sceneJsonString == null) {
            val viewModel = viewModelLazy.value
            viewModel.loadScenes(AIMode.PhotoDance)
        } else {
            // The JSON is parsed with Gson into a list of SceneData, using a TypeToken so the
            // element type survives erasure.
            val sceneData: List<SceneData> = GsonHolder.GSON.fromJson(sceneJsonString, object : TypeToken<List<SceneData>>() {}.type)
            // An empty list stops here, so no scene is selected and no scroll happens.
            if (sceneData.isEmpty()) {
                return
            }
            val viewModel = viewModelLazy.value
            val sceneDataList = viewModel.sceneDataList
            sceneDataList.clear()
            sceneDataList.addAll(sceneData)
            val sceneIndex = scenePosition
            // The template is read from sceneList, not from the parsed list. sceneList must
            // already hold an entry at scenePosition, or this throws IndexOutOfBoundsException.
            // For example, position 2 needs at least three entries.
            selectedTemplate.value = sceneList[scenePosition].template
            onSceneSelected(selectedTemplate.value, sceneList[sceneIndex])
            // The scroll runs only after a 300 ms suspension, so it follows the selection
            // callback.
            delay(300)
            sceneSelector.scrollToItem(scenePosition)
        }
    }
}

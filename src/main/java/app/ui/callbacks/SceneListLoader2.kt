/*
 * Fills the text-to-video scene list from a JSON list passed in the launching intent, or asks the
 * view model to load Text2Video scenes when no such list was passed.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import app.model.AIMode
import androidx.compose.foundation.lazy.LazyListState as PagerScroller
import app.util.GsonHolder
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.SceneData
import kotlinx.coroutines.delay

class SceneListLoader2(
    private val activity: AIVideoTextActivity,
    private val onSceneSelected: (SceneData) -> Unit,
    private val scroller: PagerScroller,
    private val viewModelState: Lazy<AIViewModel>,
    private val selectedScene: MutableState<SceneData?>
) {
    suspend fun load() {
        val sceneJson = activity.intent.getStringExtra("scene_list")
        val initialPosition = activity.intent.getIntExtra("scene_position", 0)
        if (sceneJson == null) {
            viewModelState.value.loadScenes(AIMode.Text2Video)
            return
        }
        val type = object : TypeToken<List<SceneData>>() {}.type
        val list = GsonHolder.GSON.fromJson<List<SceneData>>(sceneJson, type)
        // An empty parsed list returns early, leaving the view model list, the selection and the
        // scroll position unchanged.
        if (list.isEmpty()) return
        viewModelState.value.sceneDataList.clear()
        viewModelState.value.sceneDataList.addAll(list)
        // The initial position comes from scene_position and defaults to 0; the same scene is
        // stored as selected and passed to the callback.
        selectedScene.value = list[initialPosition]
        onSceneSelected(list[initialPosition])
        // Scrolling happens 300 ms after the list is replaced; as load suspends, this pauses only
        // the calling coroutine.
        delay(300)
        scroller.scrollToItem(initialPosition)
    }
}

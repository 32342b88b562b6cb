/*
 * Restores a scene list handed over in the launching intent. The JSON extra is parsed and copied
 * into the view model's list, and the scene at the given position is marked selected and reported.
 * After a pause the list scrolls to that scene. With no JSON extra, the view model loads scenes
 * for Img2Video instead.
 */
package app.ui.callbacks

import kotlin.Lazy as ViewModelState
import app.model.AIMode
import androidx.compose.foundation.lazy.LazyListState as PagerScroller
import app.util.GsonHolder
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.SceneData
import kotlinx.coroutines.delay

class SceneListLoader3(
    private val activity: AIVideoActivity,
    private val onSceneSelected: (SceneData) -> Unit,
    private val playback: PagerScroller,
    private val viewModelDelegate: ViewModelState<*>,
    private val selectedScene: androidx.compose.runtime.f0_2<SceneData?>,
) {
    suspend fun load() {
        val json = activity.intent.getStringExtra("scene_list")
        val position = activity.intent.getIntExtra("scene_position", 0)
        if (json == null) {
            (viewModelDelegate.value as AIViewModel).loadScenes(AIMode.Img2Video)
            return
        }
        val items = GsonHolder.GSON.fromJson<List<SceneData>>(
            json,
            object : TypeToken<List<SceneData>>() {}.type
        )
        // An empty parsed list leaves the view model, the selection and the scroll position
        // untouched.
        if (items.isNotEmpty()) {
            (viewModelDelegate.value as AIViewModel).sceneDataList.run {
                clear()
                addAll(items)
            }
            // position defaults to 0 and must index into items; for example, 3 items with position
            // 3 throws IndexOutOfBoundsException.
            selectedScene.value = items[position]
            onSceneSelected(items[position])
            delay(300L)
            playback.scrollToItem(position)
        }
    }
}

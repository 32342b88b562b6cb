/*
 * Fills the photo effect screen's scene list from the launching intent, or asks the view model to
 * load Template2Video scenes when no list was passed. The scene_list and scene_position extras are
 * the ones SceneNavigationAction writes, so both sides must agree on the keys and the JSON shape.
 * An empty parsed list changes nothing.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import kotlin.Lazy as ViewModelState
import androidx.compose.foundation.lazy.LazyListState as PagerScroller
import app.model.AIMode
import app.util.GsonHolder
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.SceneData
import kotlinx.coroutines.delay

class SceneListLoader(
    private val hostActivity: AIPhotoEffectActivity,
    private val onSceneSelected: (SceneData?) -> Unit,
    private val pagerController: PagerScroller,
    private val viewModelHolder: ViewModelState<AIViewModel>,
    private val selectedScene: MutableState<SceneData?>,
) {
    suspend fun load() {
        val json = hostActivity.intent.getStringExtra("scene_list")
        val position = hostActivity.intent.getIntExtra("scene_position", 0)
        
        if (json != null) {
            // The TypeToken keeps the List<SceneData> element type, which Gson would otherwise
            // lose to erasure.
            val type = object : TypeToken<List<SceneData>>() {}.type
            val sceneList = GsonHolder.GSON.fromJson<List<SceneData>>(json, type)!!
            if (sceneList.isNotEmpty()) {
                val mutableSceneList = viewModelHolder.value.sceneDataList
                mutableSceneList.clear()
                mutableSceneList += sceneList
                // The position is used as given. For example, position 2 in a five-scene list
                // selects and reports the third scene, then scrolls to it 300 ms later.
                selectedScene.value = sceneList[position]
                onSceneSelected(sceneList[position])
                delay(300)
                pagerController.scrollToItem(position)
            }
        } else {
            viewModelHolder.value.loadScenes(AIMode.Template2Video)
        }
    }
}

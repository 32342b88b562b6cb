/*
 * Fills the view model's scene list from JSON passed in the launching intent under scene_list, or
 * asks the view model to load PhotoDance scenes when that extra is absent.
 */
package app.ui.callbacks

import app.model.AIMode
import app.util.GsonHolder
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.SceneData

class DancingTemplateLoader(
    private val activity: AIDancingTemplateActivity,
    private val viewModelState: Lazy<AIViewModel>,
) {
    suspend fun load() {
        val jsonStr = activity.intent.getStringExtra("scene_list")
        if (jsonStr != null) {
            val type = object : TypeToken<List<SceneData>>() {}.type
            // Gson throws on malformed JSON, and the !! throws if it yields null.
            val list: List<SceneData> = GsonHolder.GSON.fromJson<List<SceneData>>(jsonStr, type)!!
            // An empty list leaves the existing scenes as they are and does not fall back to
            // loadScenes.
            if (list.isNotEmpty()) {
                with(viewModelState.value) {
                    sceneDataList.clear()
                    sceneDataList.addAll(list)
                }
            }
        } else {
            viewModelState.value.loadScenes(AIMode.PhotoDance)
        }
    }
}

/*
 * Fills the AIViewModel's scene list from a JSON array in the activity's scene_list extra, parsed
 * with Gson. Without that extra, it asks the view model to load scenes for Template2Video instead.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.SceneData
import kotlin.Lazy as ViewModelState
import kotlinx.coroutines.CoroutineScope
import app.model.AIMode
import app.util.GsonHolder

class TemplateLoadTask(
    private val activity: AIPhotoEffectTemplateActivity,
    private val viewModelRef: ViewModelState<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val json = activity.intent.getStringExtra("scene_list")

        if (json != null) {
            val type = object : TypeToken<List<SceneData>>() {}.type
            val list: List<SceneData> = GsonHolder.GSON.fromJson<List<SceneData>>(json, type)!!

            // An empty array leaves the current list as it is and loads nothing. JSON of null
            // makes the !! throw.
            if (list.isNotEmpty()) {
                val vm = viewModelRef.value as AIViewModel
                vm.sceneDataList.clear()
                vm.sceneDataList.addAll(list)
            }
        } else {
            (viewModelRef.value as AIViewModel).loadScenes(AIMode.Template2Video)
        }
    }
}

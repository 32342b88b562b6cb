/*
 * Seeds the reference-to-video scene list: a scene_list JSON array from the launching intent is
 * decoded with Gson and copied into the view model, otherwise AIViewModel.loadScenes loads the
 * Reference2Video scenes.
 */
package app.ui.callbacks

import K.f
import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.SceneData
import app.util.GsonHolder
import app.model.AIMode
import kotlinx.coroutines.delay

suspend fun initHotCases(
    activity: AIVideoMultipleActivity,
    onSceneSelected: (SceneData) -> Unit,
    listState: K.E_2,
    viewModel: Lazy<AIViewModel>,
    selectedScene: MutableState<SceneData?>
) {
    val sceneListJson = activity.intent.getStringExtra("scene_list")
    val scenePosition = activity.intent.getIntExtra("scene_position", 0)

    if (sceneListJson == null) {
        viewModel.value.loadScenes(AIMode.Reference2Video)
    } else {
        val type = object : TypeToken<List<SceneData>>() {}.type
        val scenes: List<SceneData> = GsonHolder.GSON.fromJson(sceneListJson, type)
        // An empty array leaves the view model's list and the selection untouched.
        if (scenes.isEmpty()) return
        viewModel.value.sceneDataList.run {
            clear(); addAll(scenes)
        }
        // scene_position defaults to 0; an index outside the decoded list throws
        // IndexOutOfBoundsException here.
        selectedScene.value = scenes[scenePosition]
        onSceneSelected(scenes[scenePosition])
        delay(300)
        listState.f(scenePosition)
    }
}

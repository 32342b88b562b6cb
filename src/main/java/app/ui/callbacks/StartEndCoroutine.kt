package app.ui.callbacks

import A1.K_2
import K.E_2
import K.f
import androidx.compose.runtime.f0_2
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoStartEndActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.SceneData
import kotlinx.coroutines.delay
import app.model.AIMode
import app.util.GsonHolder

/**
 * Restores the scene list passed in the intent: parses the JSON payload,
 * puts the scenes into the ViewModel and scrolls to the initially selected scene.
 * Without a payload the ViewModel is asked to load scenes for [AIMode.StartEndToVideo].
 */
suspend fun startEndCoroutine(
    activity: AIVideoStartEndActivity,
    onSceneChanged: (Any?) -> Any?,
    sceneManager: E_2,
    viewModelHolder: K_2<*>,
    sceneState: f0_2<Any?>
) {
    val sceneListJson = activity.intent.getStringExtra("scene_list")
    val initialPosition = activity.intent.getIntExtra("scene_position", 0)
    if (sceneListJson == null) {
        (viewModelHolder.value as AIViewModel).loadScenes(AIMode.StartEndToVideo)
        return
    }
    val type = object : TypeToken<List<SceneData>>() {}.type
    // Malformed JSON makes fromJson throw, and a literal "null" payload makes !! throw.
    val restored: List<SceneData> = GsonHolder.GSON.fromJson<List<SceneData>>(sceneListJson, type)!!
    // An empty list leaves the ViewModel's list untouched and loads nothing.
    if (restored.isEmpty()) return
    val list = (viewModelHolder.value as AIViewModel).sceneDataList
    list.clear()
    list.addAll(restored)
    // This index is not range-checked; an out-of-range position throws after the list has already
    // been replaced.
    val picked = restored[initialPosition]
    sceneState.value = picked
    onSceneChanged.invoke(restored[initialPosition])
    // If the coroutine is cancelled during the 300 ms wait, E_2.f is skipped.
    delay(300)
    sceneManager.f(initialPosition)
}

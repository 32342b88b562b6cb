/*
 * Routes one callback result into MainViewModel, with the branch chosen by the index fixed at
 * construction. Branches handle a logout flag, an effect list, a WorkScene or a UIConfig, writing
 * into the view model's lists or its key-value store. Indices 3 to 7 rebuild workDetails from one
 * category of the scene, but they sync jobs from the scene's full list. Index 8 selects a tab from
 * the running-task count and schedules a refresh. Unmatched indices return a ViewModelDisposable;
 * matched ones return Unit.
 */
package app.ai.task

import androidx.lifecycle.viewModelScope
import app.model.AIMode
import app.util.GsonHolder
import com.dallezo.yixiao.aimagictools.ui.base.BaseViewModel
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.UIConfig
import com.ql.recovery.bean.WorkScene
import effect.ViewModelDisposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * p1 is cast without checks to the type that the branch expects, so an argument of the wrong type
 * throws ClassCastException.
 */
class MainViewModelActions(
    private val viewModel: MainViewModel,
    private val index: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (index) {
            0 -> {
                // A null or non-Boolean p1 throws here; false does nothing.
                val logout = p1 as Boolean
                if (logout) {
                    viewModel.clearLoginState()
                    // This clears the whole store, including the "ui_config" entry that index 9
                    // writes.
                    BaseViewModel.getKv().clearAll()
                }
            }

            1 -> {
                val effects = p1 as List<*>
                // The list is replaced rather than appended to, so a repeated delivery leaves no
                // duplicates.
                viewModel.photoEffects.clear()
                viewModel.photoEffects.addAll(effects)
            }

            2 -> {
                val scene = p1 as WorkScene?
                if (scene != null) {
                    viewModel.sceneNames.clear()
                    val names = viewModel.sceneNames
                    with(scene) {
                        // Names are added in the order all, dgMan, photo, video, story, so
                        // position 0 is always the all category.
                        names.add(all.name)
                        names.add(dgMan.name)
                        names.add(photo.name)
                        names.add(video.name)
                        names.add(story.name)
                    }
                }
            }

            3 -> {
                val scene = p1 as WorkScene?
                if (scene != null) {
                    // Each label comes from the AIMode entry whose key equals the trimmed
                    // funcType, so " x " matches key "x"; with no match the fallback label is
                    // used.
                    scene.all.data.forEach { workDetail ->
                        workDetail.taskName =
                            AIMode.modes.firstOrNull { it.key == workDetail.funcType.trim() }?.label
                                ?: "其它"
                    }
                    viewModel.workDetails.clear()
                    // Entries with a blank taskId are labelled but kept out of the shown list.
                    viewModel.workDetails.addAll(scene.all.data.filter { !it.taskId.isBlank() })
                    // syncWorkJobs receives the unfiltered list, including entries with a blank
                    // taskId.
                    viewModel.syncWorkJobs(scene.all.data)
                }
            }

            4 -> {
                val scene = p1 as WorkScene?
                if (scene != null) {
                    val name = scene.dgMan.name
                    // Every entry in this category gets the category name as its label.
                    scene.dgMan.data.forEach { workDetail ->
                        workDetail.taskName = name
                    }
                    viewModel.workDetails.clear()
                    viewModel.workDetails.addAll(scene.dgMan.data.filter { !it.taskId.isBlank() })
                    // Jobs are synced from scene.all even though only dgMan entries are shown;
                    // indices 5 to 7 do the same.
                    viewModel.syncWorkJobs(scene.all.data)
                }
            }

            5 -> {
                val scene = p1 as WorkScene?
                if (scene != null) {
                    val name = scene.photo.name
                    scene.photo.data.forEach { workDetail ->
                        workDetail.taskName = name
                    }
                    viewModel.workDetails.clear()
                    viewModel.workDetails.addAll(scene.photo.data.filter { !it.taskId.isBlank() })
                    viewModel.syncWorkJobs(scene.all.data)
                }
            }

            6 -> {
                val scene = p1 as WorkScene?
                if (scene != null) {
                    val name = scene.video.name
                    scene.video.data.forEach { workDetail ->
                        workDetail.taskName = name
                    }
                    viewModel.workDetails.clear()
                    viewModel.workDetails.addAll(scene.video.data.filter { !it.taskId.isBlank() })
                    viewModel.syncWorkJobs(scene.all.data)
                }
            }

            7 -> {
                val scene = p1 as WorkScene?
                if (scene != null) {
                    val name = scene.story.name
                    scene.story.data.forEach { workDetail ->
                        workDetail.taskName = name
                    }
                    viewModel.workDetails.clear()
                    viewModel.workDetails.addAll(scene.story.data.filter { !it.taskId.isBlank() })
                    viewModel.syncWorkJobs(scene.all.data)
                }
            }

            8 -> {
                val scene = p1 as WorkScene?
                if (scene == null) {
                    // A null scene clears the refresh flag and selects tab 0.
                    viewModel.needsRefresh = false
                    viewModel.setSelectedTab(0)
                } else {
                    val allWorks = scene.all.data.filter { !it.taskId.isBlank() }
                    // Only an exact "working" status counts; with 3 of 5 tasks working,
                    // setSelectedTab(3) is called.
                    val workingCount = allWorks.filter { it.status == "working" }.size
                    viewModel.setSelectedTab(workingCount)
                    if (workingCount > 0) {
                        // Tasks still running: refresh again after a short wait
                        viewModel.viewModelScope.launch {
                            // The coroutine runs in viewModelScope, so clearing the view model
                            // cancels the pending refresh.
                            delay(5000L)
                            viewModel.needsRefresh = true
                            viewModel.resetToFirstTab()
                        }
                    }
                }
            }

            9 -> {
                val uiConfig = p1 as UIConfig?
                if (uiConfig != null) {
                    // The JSON copy is stored before it is applied, so it is saved even if a later
                    // update throws.
                    BaseViewModel.getKv().encode("ui_config", GsonHolder.GSON.toJson(uiConfig))
                    viewModel.updateHomeScenes(uiConfig)
                    viewModel.setPhotoEffects(uiConfig)
                }
            }

            else -> return ViewModelDisposable(viewModel, 3)
        }
        return Unit
    }
}

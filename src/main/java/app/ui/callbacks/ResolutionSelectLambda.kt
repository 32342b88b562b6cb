/*
 * Stores a resolution choice in three shared Compose states and then reports the same index,
 * resolution and ratio to onSelected, whatever the mode.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * 分辨率选择回调
 *
 * 以 Function3 对象的形式提供分辨率选择回调：
 * - mode=0: AIVideoActivity 分辨率选择
 * - mode=1: AIVideoMultipleActivity 分辨率选择
 * - 其他: AIVideoTextActivity 分辨率选择
 *
 * 每个 mode 处理逻辑相同：更新选中索引、分辨率与比例状态，并调用 onSelected。
 */
class ResolutionSelectLambda(
    private val onSelected: (Int, String, String) -> Unit,
    private val selectedIndex: MutableIntState,
    private val resolutionState: MutableState<String>,
    private val ratioState: MutableState<String>,
    private val mode: Int
) : Function3<Int, String, String, Unit> {

    /**
     * The states are written before onSelected runs, so a callback that reads selectedIndex,
     * resolutionState or ratioState already sees the new choice; index is not checked against any
     * list.
     */
    override fun invoke(index: Int, resolution: String, ratio: String) {
        when (mode) {
            // AIVideoMultipleActivity
            1 -> {
                selectedIndex.intValue = index
                resolutionState.value = resolution
                ratioState.value = ratio
                onSelected(index, resolution, ratio)
            }
            // AIVideoActivity
            0 -> {
                selectedIndex.intValue = index
                resolutionState.value = resolution
                ratioState.value = ratio
                onSelected(index, resolution, ratio)
            }
            // AIVideoTextActivity
            else -> {
                selectedIndex.intValue = index
                resolutionState.value = resolution
                ratioState.value = ratio
                onSelected(index, resolution, ratio)
            }
        }
    }
}

/*
 * Builds grid content: invoke casts its argument to a LazyGridScope, wraps the stored item list,
 * activity and eight state holders in an AudioListItemRenderer, and passes it with the list size
 * to L.t.d. The state holders are only forwarded, so any reads or writes of them happen inside the
 * renderer, and this class keeps no mutable state of its own. Field names need not match the types
 * they hold; several Boolean holders carry names of lists or ids.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AINovelActivity
import kotlin.jvm.internal.Lambda

class NovelGridContent : Lambda<Any?>, (Any?) -> Any? {
    /**
     * Held by reference, so the size is read at each invoke rather than fixed at construction.
     */
    val novelItems: ArrayList<String>
    val activity: AINovelActivity
    val showBottomSheet: androidx.compose.runtime.f0_2<Boolean>
    val expandedItemId: androidx.compose.runtime.f0_2<Boolean>
    val selectedTypeInfoList: androidx.compose.runtime.f0_2<Boolean>
    val typeInfoBottomSheetDataList: androidx.compose.runtime.f0_2<Boolean>
    val typeInfoBottomSheetDataSet: androidx.compose.runtime.f0_2<String>
    val isShowingBottomSheet: androidx.compose.runtime.f0_2<String>
    val isPlayingTts: androidx.compose.runtime.f0_2<com.ql.recovery.bean.BackgroundAudio?>
    val lastTts: androidx.compose.runtime.f0_2<com.ql.recovery.bean.DubbingAudio?>

    /**
     * Parameters are stored in order, and invoke hands them to the renderer in that same order, so
     * reordering either side swaps states between roles.
     */
    constructor(
        list: ArrayList<String>,
        activity: AINovelActivity,
        state: androidx.compose.runtime.f0_2<Boolean>,
        state1: androidx.compose.runtime.f0_2<Boolean>,
        state3: androidx.compose.runtime.f0_2<Boolean>,
        state4: androidx.compose.runtime.f0_2<Boolean>,
        state5: androidx.compose.runtime.f0_2<String>,
        state6: androidx.compose.runtime.f0_2<String>,
        state7: androidx.compose.runtime.f0_2<com.ql.recovery.bean.BackgroundAudio?>,
        state8: androidx.compose.runtime.f0_2<com.ql.recovery.bean.DubbingAudio?>
    ) : super(1) {
        novelItems = list
        this.activity = activity
        showBottomSheet = state
        expandedItemId = state1
        selectedTypeInfoList = state3
        typeInfoBottomSheetDataList = state4
        typeInfoBottomSheetDataSet = state5
        isShowingBottomSheet = state6
        isPlayingTts = state7
        lastTts = state8
    }

    override fun invoke(o: Any?): Any? {
        val scope = o as androidx.compose.foundation.lazy.grid.LazyGridScope
        val items = novelItems
        val size = items.size
        val itemContent = AudioListItemRenderer(
            items,
            activity,
            showBottomSheet,
            expandedItemId,
            selectedTypeInfoList,
            typeInfoBottomSheetDataList,
            typeInfoBottomSheetDataSet,
            isShowingBottomSheet,
            isPlayingTts,
            lastTts
        )
        // The item count is the list's size at this call; an empty list passes zero.
        L.t.d(scope, size, k0.d_2(-1568707046, itemContent, true))
        return Unit
    }
}

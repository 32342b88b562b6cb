package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AINovelActivity
import kotlin.jvm.internal.Lambda

/**
 * One-argument lambda that holds the novel list, the activity and eight state holders, and hands
 * them all to AudioListItemRenderer on each call.
 */
class NovelGridContent : Lambda<Any?>, (Any?) -> Any? {
    val novelItems: ArrayList<Any?>
    val activity: AINovelActivity
    val showBottomSheet: androidx.compose.runtime.f0_2
    val expandedItemId: androidx.compose.runtime.f0_2
    val selectedTypeInfoList: androidx.compose.runtime.f0_2
    val typeInfoBottomSheetDataList: androidx.compose.runtime.f0_2
    val typeInfoBottomSheetDataSet: androidx.compose.runtime.f0_2
    val isShowingBottomSheet: androidx.compose.runtime.f0_2
    val isPlayingTts: androidx.compose.runtime.f0_2
    val lastTts: androidx.compose.runtime.f0_2

    /**
     * The states are stored in the order given and forwarded in that same order, so swapping two
     * arguments swaps their roles.
     */
    constructor(
        list: ArrayList<Any?>,
        activity: AINovelActivity,
        state: androidx.compose.runtime.f0_2,
        state1: androidx.compose.runtime.f0_2,
        state3: androidx.compose.runtime.f0_2,
        state4: androidx.compose.runtime.f0_2,
        state5: androidx.compose.runtime.f0_2,
        state6: androidx.compose.runtime.f0_2,
        state7: androidx.compose.runtime.f0_2,
        state8: androidx.compose.runtime.f0_2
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
        val scope = o as L.t
        val items = novelItems
        // The size is read on every call, so items added to novelItems before the next call are
        // counted.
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
        L.t.d(scope, size, k0.d_2(-1568707046, itemContent, true))
        return Unit
    }
}

/*
 * Renders one scene item of a lazy Compose list for one of three template screens, and the kind
 * value picks the screen. Two public constructors feed the private one: the first takes a
 * selected-index int state and an explicit kind, and the second takes a pager state and fixes kind
 * to 2. Each invoke reads the item index and Composer from its arguments and decides whether the
 * item is selected. It then builds a SceneNavigationAction for that index and calls the activity's
 * item composable with that action as the click callback.
 */
package app.ui.callbacks

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoDetailActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.ql.recovery.bean.SceneData
import androidx.compose.foundation.pager.PagerState as VideoDetailState
import androidx.compose.runtime.Composable
import app.ui.callbacks.SceneNavigationAction as TemplateConfig
import state.MutableSceneList

/**
 * stateHolder is cast by kind inside invoke: to MutableIntState for kinds 0 and 1 and to
 * PagerState otherwise, so the constructor used and kind must agree or the cast throws.
 */
class SceneItemRenderer private constructor(
    private val context: Context,
    private val activity: BaseActivity,
    private val player: ExoPlayer,
    private val position: Int,
    private val stateHolder: Any,
    private val selectedState: MutableState<Boolean>,
    private val scenes: MutableList<SceneData>,
    private val kind: Int
) : (Any?, Any?, Any?, Any?) -> Any {

    constructor(
        position: Int,
        kind: Int,
        context: Context,
        selectedIndex: MutableIntState,
        selectedState: MutableState<Boolean>,
        player: ExoPlayer,
        activity: BaseActivity,
        scenes: MutableList<SceneData>
    ) : this(context, activity, player, position, selectedIndex, selectedState, scenes, kind)

    constructor(
        activity: VideoDetailActivity,
        player: ExoPlayer,
        scenes: MutableList<SceneData>,
        pagerState: VideoDetailState,
        position: Int,
        selectedState: MutableState<Boolean>,
        context: Context
    ) : this(context, activity, player, position, pagerState, selectedState, scenes, 2)

    /**
     * Only arg2 (item index), arg3 (Composer) and, for kinds 0 and 1, arg4 (change flags) are
     * read; arg1 is ignored.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any {
        val isSelected: Boolean
        val config: TemplateConfig
        when (kind) {
            0 -> {
                val index = arg2 as Int
                val composer = arg3 as Composer
                val dirty = arg4 as Int
                // Bits 0x70 carry the index's change state; if the caller left them at zero, the
                // composer is asked, and 32 (changed) or 16 (unchanged) is ORed in, so dirty 0
                // with an unchanged index becomes 16.
                val adjustedDirty = if ((dirty and 0x70) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty
                // Skip the item when its index is unchanged and the composer allows skipping
                if ((adjustedDirty and 0x2D1) == 0x90 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Selected only when the stored index equals this item and selectedState is false;
                // intValue 3 at index 3 with selectedState true gives false.
                isSelected = if ((stateHolder as MutableIntState).intValue == index && !selectedState.value) true else false
                // The item composable gets a change mask from position shifted left 12 and kept to
                // bits 0xE000, plus 0x48, so position 1 yields 0x48 and position 2 yields 0x2048.
                val scene = scenes[index]
                val act = activity as AIDancingTemplateActivity
                // Kind 0 builds the navigation action with mode 0, and kind 1 with mode 4; the
                // scene list must really be a MutableSceneList or the cast throws.
                config = TemplateConfig(context, scenes as MutableSceneList, index, act, 0)
                (@Composable { act.SceneItem(player, scene, isSelected, config::invoke) } as (Composer, Int) -> Unit)(composer, ((position shl 12) and 0xE000) or 0x48)
            }
            1 -> {
                val index = arg2 as Int
                val composer = arg3 as Composer
                val dirty = arg4 as Int
                val adjustedDirty = if ((dirty and 0x70) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty
                // Skip the item when its index is unchanged and the composer allows skipping
                if ((adjustedDirty and 0x2D1) == 0x90 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                isSelected = if ((stateHolder as MutableIntState).intValue == index && !selectedState.value) true else false
                val scene = scenes[index]
                val act = activity as AIPhotoEffectTemplateActivity
                config = TemplateConfig(context, scenes as MutableSceneList, index, act, 4)
                (@Composable { act.renderPhotoItem(player, scene, isSelected, config::invoke) } as (Composer, Int) -> Unit)(composer, ((position shl 12) and 0xE000) or 0x48)
            }
            else -> {
                // Kind 2 makes no skip check and reads no change flags from arg4.
                val index = arg2 as Int
                val composer = arg3 as Composer
                val scene = scenes[index]
                // Here selection follows the pager's current page: true only when that page equals
                // the index and selectedState is false.
                isSelected = if ((stateHolder as VideoDetailState).currentPage == index) {
                    !selectedState.value
                } else false
                val act = activity as VideoDetailActivity
                // Uses the SceneNavigationAction constructor without a mode; the change mask
                // shifts position by 9 instead of 12.
                config = TemplateConfig(scenes as MutableSceneList, index, context, act)
                (@Composable { act.SceneContent(player, scene, isSelected, config::invoke) } as (Composer, Int) -> Unit)(composer, ((position shl 9) and 0xE000) or 0x48)
            }
        }
        return Unit
    }
}

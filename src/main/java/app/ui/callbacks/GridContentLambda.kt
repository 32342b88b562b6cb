/*
 * Acts as a one-argument function whose caseIndex picks one of three jobs. Case 0 and any index
 * other than 1 take a LazyStaggeredGridScope and fill it with one item per SceneData template.
 * Each item is keyed by SceneUrlKeyFunction and drawn by SceneItemRenderer, for either the dancing
 * or the photo-effect template activity, and one more entry follows the items. Case 1 ignores its
 * argument and hands a MenuClickAction to the photo-effect activity's checkNetworkThen. The
 * untyped slots are filled in a different order by each secondary constructor.
 */
package app.ui.callbacks

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.ql.recovery.bean.SceneData

// Fills the template grids, or starts the photo effect task once the user info is loaded.
class GridContentLambda private constructor(
    private val caseIndex: Int,
    private val context: Context,
    private val arg3: Int,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg4: Any?,
    private val arg5: Any?
) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        val sceneList = arg0
        when (caseIndex) {
            0 -> { val gridScope = p0 as LazyStaggeredGridScope
                val templates = sceneList as m0.p_2<SceneData>
                val templateCount = templates.size
                // The template list must also be a MutableSceneList for the key function. Variant
                // 0 of the key function and of SceneItemRenderer pairs with the dancing template
                // activity.
                val keyFunction = SceneUrlKeyFunction(templates as state.MutableSceneList, 0)
                val contentType = NavActionLambda.ACTION_INSTANCE_2
                val player = arg2 as ExoPlayer
                val playState = arg5 as MutableState<Boolean>
                val templateActivity = arg1 as AIDancingTemplateActivity
                val itemState = arg4 as androidx.compose.runtime.d0_2
                // The item count is read once here, so a later change to the list reaches the grid
                // only when this lambda is invoked again.
                M.d_2.w(gridScope, templateCount, keyFunction, contentType,
                    k0.d_2(
                        -203352804,
                        SceneItemRenderer(arg3, 0, context, itemState, playState, player, templateActivity, templates), true
                    ), 8
                )
                M.d_2.v(gridScope, StateKeyHolderB.content)
            }
            // All five slots are cast to non-null types here, before the network check. A null
            // uri, string or scene given to the constructor therefore throws at this point.
            1 -> { val activity = arg0 as AIPhotoEffectActivity
                activity.checkNetworkThen(
                    MenuClickAction(
                        activity,
                        context,
                        arg3,
                        arg1 as Uri,
                        arg2 as String,
                        arg4 as String,
                        arg5 as SceneData
                    )::invoke
                )
            }
            else -> { val gridScope = p0 as LazyStaggeredGridScope
                val templates = sceneList as m0.p_2<SceneData>
                val templateCount = templates.size
                // Same as case 0, but it uses variant 1 for the key function and renderer, a
                // different content type, and the photo-effect template activity.
                val keyFunction = SceneUrlKeyFunction(templates as state.MutableSceneList, 1)
                val contentType = NavActionLambda.ACTION_INSTANCE_6
                val player = arg2 as ExoPlayer
                val playState = arg5 as MutableState<Boolean>
                val templateActivity = arg1 as AIPhotoEffectTemplateActivity
                val itemState = arg4 as androidx.compose.runtime.d0_2
                M.d_2.w(gridScope, templateCount, keyFunction, contentType,
                    k0.d_2(
                        -347307076,
                        SceneItemRenderer(arg3, 1, context, itemState, playState, player, templateActivity, templates), true
                    ), 8
                )
                M.d_2.v(gridScope, StateKeyHolderF.content)
            }
        }
    }


    /**
     * Both grid cases use this constructor. number goes to arg3 and is handed to every
     * SceneItemRenderer.
     */
    constructor(
        number: Int,
        caseIndex: Int,
        context: Context,
        itemState: androidx.compose.runtime.d0_2,
        playState: MutableState<Boolean>,
        player: ExoPlayer,
        activity: BaseActivity,
        templates: m0.p_2<SceneData>
    ) : this(
        caseIndex = caseIndex,
        context = context,
        arg3 = number,
        arg0 = templates,
        arg1 = activity,
        arg2 = player,
        arg4 = itemState,
        arg5 = playState
    )
    constructor(allShaderResult:AIPhotoEffectActivity,context: Context, imageUrl: Int, uri: Uri?, str: String?, str2: String?, sceneData: SceneData?) : this(
        caseIndex = 1,
        context = context,
        arg3 = imageUrl,
        arg0 = allShaderResult,
        arg1 = uri,
        arg2 = str,
        arg4 = str2,
        arg5 = sceneData
    )
}

/*
 * Renders one of two composable bodies, chosen by kind, when a Compose host invokes this object as
 * a four-argument content lambda. Kind 0 treats argument as a page number and shows the scene at
 * that page of data through the host activity. Any other kind draws the main media screen from
 * host and data. Scope and the changed parameter are not used; changedFlags from construction is
 * masked and passed on instead.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import state.MutableSceneList
import app.home.scene.MediaScreens
import androidx.compose.foundation.layout.PaddingValues as MainUiState
import com.dallezo.yixiao.aimagictools.ui.activity.ImageDetailActivity
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import kotlin.jvm.functions.Function4

class ComposeSceneContent(
    private val host: Any?,
    private val changedFlags: Int,
    private val kind: Int,
    private val data: Any?,
) : Function4<Any, Any, Composer, Int, Unit> {
    override fun invoke(
        scope: Any,
        argument: Any,
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // The page number indexes data directly, so it must be within the list's bounds.
                val page = (argument as Number).toInt()
                ((@androidx.compose.runtime.Composable { (host as ImageDetailActivity).showSceneDetail(
                    (data as MutableSceneList)[page] as com.ql.recovery.bean.SceneData) }) as (Composer, Int) -> Unit)(composer, changedFlags and 112 or 8)
            }
            else -> {
                ((@androidx.compose.runtime.Composable { MediaScreens.MainScreen(
                    host as MainUiState, data as MainViewModel) }) as (Composer, Int) -> Unit)(composer, changedFlags and 14 or 64)
            }
        }
    }
}

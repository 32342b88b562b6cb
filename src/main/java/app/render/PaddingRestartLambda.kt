package app.render

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberShowActivity

/**
 * Restart lambda of a screen's body: recomposes the activity's compiled renderBody with the same
 * padding in the same group, with the changed flags of a forced recomposition.
 */
class PaddingRestartLambda(val activity: Any, val changed: Int, val kind: Int, val paddingValues: PaddingValues) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            22 -> (activity as AINumberRecordingActivity).renderBody(paddingValues, composer, w_2.z(changed or 1))
            23 -> (activity as AINumberShowActivity).renderBody(paddingValues, composer, w_2.z(changed or 1))
        }
    }
}

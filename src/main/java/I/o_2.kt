package I

import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberShowActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity

/**
 * Restart lambda of a screen's top bar: recomposes the activity's compiled renderContent in the same
 * group, with the changed flags of a forced recomposition.
 */
class o_2(val activity: Any, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            9 -> (activity as AINumberShowActivity).renderContent(composer, w_2.z(changed or 1))
            11 -> (activity as AIVideoActivity).renderContent(composer, w_2.z(changed or 1))
        }
    }
}

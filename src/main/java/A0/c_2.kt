package A0

import androidx.compose.runtime.DisposableEffectScope
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity

/** AIVideoActivity's effect: when the screen's composition leaves, no field keeps the focus. */
class c_2(private val activity: AIVideoActivity, kind: Int) : m4.c_2 {
    override fun invoke(scope: Any?): Any? = (scope as DisposableEffectScope).onDispose {
        activity.currentFocus?.clearFocus()
    }
}

package app.ui.callbacks

import android.content.Context
import androidx.compose.runtime.State
import app.common.IntValueCallback
import app.ui.home.MainScreenHelper
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity

/**
 * The click of the compiled bottom bar's centre item (the third tab, NavBarContentLambda): as the
 * other items' clicks (ContextActionLambda), a restricted (teenager-mode) user gets the underage
 * toast, anyone else selects tab 2 through [callback]. The first commit holds no body for the
 * values it also captures (the active tab, the activity, the selected-tab state).
 */
class CenterNavItemClick(
    private val restricted: Boolean,
    private val context: Context,
    private val activeTab: Int,
    private val activity: MainActivity,
    private val callback: IntValueCallback,
    private val selectedTabState: State<*>,
) : () -> Unit {
    override fun invoke() {
        if (restricted) MainScreenHelper.showUnderageToast(context) else callback.invoke(2)
    }
}

/*
 * Bottom-bar slot that draws a container with fixed container and content colors and passes a
 * NavBarContentLambda as its content. All thirteen constructor values are handed on unchanged, so
 * the tab index, routes, colors and state holders the nav items see come only from this object's
 * constructor.
 */
package app.ui.callbacks

import android.content.Context
import androidx.compose.runtime.Composer
import v0.h
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity

class AppScaffoldContent(
    private val tabIndex: Int,
    private val labelsVisible: Boolean,
    private val context: Context,
    private val navState: K.A_2,
    private val tabTitles: List<*>,
    private val tabIcons: List<*>,
    private val tabRoutes: List<*>,
    private val selectedColor: Long,
    private val unselectedColor: Long,
    private val activeTab: Int,
    private val activity: MainActivity,
    private val selectedTabState: androidx.compose.runtime.f0_2<*>,
    private val tabSelectionState: androidx.compose.runtime.g1
) : Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // This is the standard Compose skip check. When the changed bits masked by 11 equal 2 and
        // the composer is skipping, nothing in this slot changed, so the group is skipped instead
        // of redrawn.
        if (p2 and 11 != 2 || !p1.skipping) {
            val containerColor = v0.J_2.d(4280163870L)
            val contentColor = v0.q_2.h
            a0.x0_2.a(
                null,
                containerColor,
                contentColor,
                0.0f,
                null,
                k0.e_2.b(
                    p1, -820377980, NavBarContentLambda(
                        tabIndex = tabIndex, labelsVisible = labelsVisible,
                        context = context, navState = navState,
                        tabTitles = tabTitles, tabIcons = tabIcons,
                        tabRoutes = tabRoutes, selectedColor = selectedColor,
                        unselectedColor = unselectedColor,
                        activeTab = activeTab, activity = activity,
                        selectedTabState = selectedTabState,
                        tabSelectionState = tabSelectionState
                    )
                ), p1, 197040
            )
        } else { p1.skipToGroupEnd() }
    }
}

/*
 * Fills a row scope with four navigation items in a fixed order, each built by the same call with
 * its own click, icon and label lambdas and an identical color set. Only the item whose position
 * matches tabIndex is marked selected, comparing positions 0 to 3 against 0 to 3. The click and
 * icon lambdas get ids 1, 2, a center variant and 0, and the labels get ids 1, 2, 3 and 0. Only
 * the third item uses CenterNavItemClick and CenterNavItemIcon, which also receive activeTab,
 * activity and the two state holders.
 */
package app.ui.callbacks

import android.content.Context
import androidx.compose.runtime.Composer
import app.ui.icons.CenterNavItemIcon
import app.ui.callbacks.ContextActionLambda as NavItemClick
import v0.e
import v0.h
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity

class NavBarContentLambda(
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
) : Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, kotlin.Unit> {
    override fun invoke(
        p1: androidx.compose.foundation.layout.RowScope,
        p2: Composer,
        p3: Int
    ) {
        var p3 = p3
        // When the caller left the row-scope bits (0xe) empty, ask the composer whether the scope
        // changed and record 4 for changed or 2 for unchanged.
        if (p3 and 0xe == 0) {
            p3 = p3 or (if (p2.changed(p1)) 4 else 2)
        }
        // The whole row is skipped only when the bits masked by 0x5b equal 18 and the composer is
        // skipping; otherwise all four items are rebuilt.
        if (p3 and 0x5b == 18 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val tab = tabIndex
            val primaryColor = v0.q_2.e
            val secondaryColor = v0.q_2.h
            // The row-scope change bits are kept and the fixed flags 0x180c00 are added, so all
            // four items share one flag word.
            val itemFlags = p3 and 0xe or 0x180c00

            // A fresh but identical color set is built before each item, so a per-item color
            // change has to be made in the matching one of the four calls.
            val firstColors = a0.o0_2(
                primaryColor, primaryColor, secondaryColor,
                v0.J_2.d(4288453788L), v0.J_2.d(4288453788L), secondaryColor, primaryColor
            )
            a0.x0_2.b(
                p1, tab == 0,
                NavItemClick(labelsVisible, context, navState, 1),
                k0.e_2.b(p2, 2075935785, NavItemIcon(tab, tabTitles, tabIcons, tabRoutes, 1)),
                null, false,
                k0.e_2.b(p2, -1800294458, NavItemLabel(tabRoutes, tab, selectedColor, unselectedColor, 1)),
                false, firstColors, null, p2, itemFlags
            )

            val secondColors = a0.o0_2(
                primaryColor, primaryColor, secondaryColor,
                v0.J_2.d(4288453788L), v0.J_2.d(4288453788L), secondaryColor, primaryColor
            )
            a0.x0_2.b(
                p1, tab == 1,
                NavItemClick(labelsVisible, context, navState, 2),
                k0.e_2.b(p2, -1717089440, NavItemIcon(tab, tabTitles, tabIcons, tabRoutes, 2)),
                null, false,
                k0.e_2.b(p2, 1257259965, NavItemLabel(tabRoutes, tab, selectedColor, unselectedColor, 2)),
                false, secondColors, null, p2, itemFlags
            )

            val centerColors = a0.o0_2(
                primaryColor, primaryColor, secondaryColor,
                v0.J_2.d(4288453788L), v0.J_2.d(4288453788L), secondaryColor, primaryColor
            )
            a0.x0_2.b(
                p1, tab == 2,
                CenterNavItemClick(labelsVisible, context, activeTab, activity, navState, selectedTabState),
                k0.e_2.b(p2, 862279265, CenterNavItemIcon(tabSelectionState, tab, tabTitles, tabIcons, tabRoutes)),
                null, false,
                k0.e_2.b(p2, -458338626, NavItemLabel(tabRoutes, tab, selectedColor, unselectedColor, 3)),
                false, centerColors, null, p2, itemFlags
            )

            val lastColors = a0.o0_2(
                primaryColor, primaryColor, secondaryColor,
                v0.J_2.d(4288453788L), v0.J_2.d(4288453788L), secondaryColor, primaryColor
            )
            a0.x0_2.b(
                p1, tab == 3,
                NavItemClick(labelsVisible, context, navState, 0),
                k0.e_2.b(p2, -853319326, NavItemIcon(tab, tabTitles, tabIcons, tabRoutes, 0)),
                null, false,
                k0.e_2.b(p2, 2121030079, NavItemLabel(tabRoutes, tab, selectedColor, unselectedColor, 0)),
                false, lastColors, null, p2, itemFlags
            )
        }
    }
}

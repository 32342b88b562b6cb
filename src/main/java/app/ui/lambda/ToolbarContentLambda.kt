/*
 * Calls one of three composables that take only the current composer and a change value, chosen by
 * selector. Selector 0 calls EmptyVoicePlaceholder, 1 calls LoginIntroContent and any other value
 * calls VipSection.
 */
package app.ui.lambda

import androidx.compose.runtime.l_2
import app.ui.ComposeHelper
import app.ui.home.MainScreenHelper

class ToolbarContentLambda(
    val changed: Int,
    val selector: Int
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(2), (l_2, Int) -> Unit {
    override fun invoke(p1: l_2, p2: Int) {
        when (selector) {
            0 -> {
                // Every branch passes the w_2.z result for changed with bit 0 set and never
                // forwards the incoming Int.
                val change = androidx.compose.runtime.w_2.z(changed or 1)
                ComposeHelper.EmptyVoicePlaceholder(p1, change)
            }
            1 -> {
                val change = androidx.compose.runtime.w_2.z(changed or 1)
                MainScreenHelper.LoginIntroContent(p1, change)
            }
            else -> {
                val change = androidx.compose.runtime.w_2.z(changed or 1)
                MainScreenHelper.VipSection(p1, change)
            }
        }
    }
}

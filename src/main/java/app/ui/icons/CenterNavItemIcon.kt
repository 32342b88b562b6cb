package app.ui.icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * The icon of the compiled bottom bar's centre item (the third tab, NavBarContentLambda), a
 * composable lambda (composer, changed): as the other items' icons (NavItemIcon), its entry of
 * [selectedIcons] when tab 2 is selected, of [icons] otherwise, described by [labels]. The first
 * commit shows nothing it draws from [selectionState].
 */
class CenterNavItemIcon(
    private val selectionState: State<*>,
    private val selectedTab: Int,
    private val selectedIcons: List<*>,
    private val icons: List<*>,
    private val labels: List<*>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Icon(
                painterResource((if (selectedTab == 2) selectedIcons[2] else icons[2]) as Int),
                contentDescription = labels[2] as String?,
                tint = Color.Unspecified,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
